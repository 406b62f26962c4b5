// Stand-in for Android-PickerView's OnOptionsSelectChangeListener, written for this project: told each wheel change.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
