/*
 * Rejects an edit unless the text it would produce parses as an integer no greater than maxValue.
 * The edit is applied to a copy of dest and parsed. Returning null keeps the edit, while an empty
 * string drops its inserted text, as it also does for unparsable results.
 */
package timepicker;

import android.text.InputFilter;
import android.text.Spanned;

class InputRangeFilter implements InputFilter {
    private int maxValue;

    public InputRangeFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int mStart, int mEnd) {
        try {
            StringBuilder stringBuilder = new StringBuilder(dest);
            CharSequence subSequence = source.subSequence(start, end);
            stringBuilder.replace(mStart, mEnd, subSequence.toString());
            int intValue = Integer.parseInt(stringBuilder.toString());
            if (intValue <= maxValue) {
                return null;
            }
        } catch (NumberFormatException e) {

        }

        return "";
    }
}
