// Stand-in for the NumberPickerView library (cn.carbswang.android.numberpickerview), which is not served:
// the platform NumberPicker under the library's name, with its values, min/max/value and change listener.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
