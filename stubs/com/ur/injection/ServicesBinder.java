// Stand-in for the program's injection platform: what a bundle registers so the platform can bind its services.
package com.ur.injection;

public interface ServicesBinder {
    void bind(Binder binder);

    void load(Builder builder);
}
