// Stand-in for Android-PickerView's IPickerViewData, written for this project: an entry that gives its own picker text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
