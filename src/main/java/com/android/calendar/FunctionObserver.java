package com.android.calendar;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override //FunctionAdapter
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override //Observer
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an object that implements both interfaces can be equal, and the comparison goes
        // through getFunctionDelegate() alone.
        return (obj instanceof Observer && (obj instanceof FunctionAdapter)) ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same getFunctionDelegate() value that equals compares, so keep
        // the two in step.
        return getFunctionDelegate().hashCode();
    }
}
