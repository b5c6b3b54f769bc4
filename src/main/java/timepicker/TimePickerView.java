/*
 * Visibility and refresh calls a time picker view offers its dialog.
 */
package timepicker;

interface TimePickerView {
    void show();
    void hide();
    void refresh();
}
