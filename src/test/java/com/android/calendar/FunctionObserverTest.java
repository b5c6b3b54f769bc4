/*
 * Checks two small pieces. One is an observer that hands each LiveData value to a Kotlin function
 * and compares equal by that function. The other is a divider view that draws a single vertical
 * line through its horizontal centre.
 */
package com.android.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.lifecycle.MutableLiveData;

import com.android.calendar.newmonth.DividerDotView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FunctionObserverTest {

    @Test
    public void aFunctionObservesLiveData() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> function = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        FunctionObserver observer = new FunctionObserver(function);
        MutableLiveData<String> data = new MutableLiveData<>();
        // observeForever needs no lifecycle owner, so setValue reaches the function at once.
        data.observeForever(observer);
        data.setValue("changed");
        assertEquals(List.of("changed"), seen);
        // Two observers wrapping the same function instance are equal, while one wrapping a
        // different lambda is not.
        assertTrue(observer.equals(new FunctionObserver(function)));
        assertFalse(observer.equals(new FunctionObserver(value -> Unit.INSTANCE)));
    }

    @Test
    public void theDividerIsAVerticalLineDownTheMiddle() {
        DividerDotView divider = new DividerDotView(RuntimeEnvironment.getApplication(), null);
        // Laying the view out 20 pixels wide puts its centre at x = 10.
        divider.layout(0, 0, 20, 300);
        List<String> lines = new ArrayList<>();
        // The Canvas subclass records each drawLine call as text instead of drawing it.
        divider.draw(new Canvas(Bitmap.createBitmap(20, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(startX + "," + startY + "-" + stopX + "," + stopY);
            }
        });
        // Exactly one line, from (10, 0) to (10, 300), spans the full height.
        assertEquals(List.of("10.0,0.0-10.0,300.0"), lines);
    }
}
