package com.android.calendar;

import w2.c_2;

final class FunctionObserver implements androidx.lifecycle.z_2, K2.h_2 {
    private final J2.l_2 function;

    FunctionObserver(J2.l_2 function) {
        this.function = function;
    }

    @Override //K2.h_2
    public final c_2 a() {
        return function;
    }

    @Override //androidx.lifecycle.z_2
    public final void b(Object obj) {
        function.l(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an object that implements both interfaces can be equal, and the comparison goes
        // through a() alone.
        return (obj instanceof androidx.lifecycle.z_2 && (obj instanceof K2.h_2)) ? K2.l_2.a(a(), ((K2.h_2) obj).a()) : false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same a() value that equals compares, so keep the two in step.
        return a().hashCode();
    }
}
