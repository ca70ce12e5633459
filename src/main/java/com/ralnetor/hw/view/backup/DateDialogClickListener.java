/*
 * Handles the positive button of the date dialogs opened by showDatePicker. Type 1 reads the start
 * time from the fragment's current picker and writes it into the start field; any other type does
 * the same for the end time. An empty or null time only shows a warning. Only a nonempty time is
 * written, followed by an explicit dismiss.
 */
package com.ralnetor.hw.view.backup;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ralnetor.hw.R;

final class DateDialogClickListener implements DialogInterface.OnClickListener {

    final BackupFragment fragment;

    private final int dialogType;

    DateDialogClickListener(BackupFragment fragment, int type) {
        this.fragment = fragment;
        dialogType = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialogType == 1) {
            String startDate = fragment.datePicker.getStartTime();
            if (startDate == null || "".equals(startDate)) {
                Toast.makeText(fragment.activity, R.string.warn_user_empty_time, Toast.LENGTH_LONG).show();
            } else {
                fragment.startDateText.setText(startDate);
                dialog.dismiss();
            }
        } else {
            String endDate = fragment.datePicker.getEndTime();
            if (endDate == null || "".equals(endDate)) {
                Toast.makeText(fragment.activity, R.string.warn_user_empty_time, Toast.LENGTH_LONG).show();
            } else {
                fragment.endDateText.setText(endDate);
                dialog.dismiss();
            }
        }
    }
}
