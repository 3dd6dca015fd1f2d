/*
 * Shows a bottom-sheet dialog with three wheel pickers: one for day (365 days from today), one for
 * hour (00–23) and one for quarter-hour minutes. On confirm, it turns the wheel positions into a
 * `Date` and reports it to the listener. On cancel, it dismisses the sheet and calls `onCancel`.
 * Shortly after the sheet is shown, the wheels are moved to the current hour and the next quarter.
 */
package app.ui.binding;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixlatro.base.kit.ResourcesKit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateTimePicker {

    public interface Listener {
        void onDateSelected(Date date);

        void onCancel();
    }

    public static void showDateTimePicker(Context context, Listener listener) {
        // With no listener there would be nobody to receive the result, so no dialog is shown.
        if (listener == null) {
            return;
        }

        BottomSheetDialog bottomSheet = new BottomSheetDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(ResourcesKit.Layout.DATE_TIME_PICKER, null);
        WheelPicker dayPicker = dialogView.findViewById(ResourcesKit.ViewIds.DAY_PICKER);
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Labels are taken before each one-day advance, so position 0 is today and position 364 is
        // 364 days ahead. This matches the confirm handler, which adds `dayPos` days to the
        // current date.
        for (int i = 0; i < 365; i++) {
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            String date = context.getString(ResourcesKit.Strings.DATE_ITEM, month, day);
            days.add(date);
        }

        dayPicker.setData(days);
        WheelPicker hourPicker = dialogView.findViewById(ResourcesKit.ViewIds.HOUR_PICKER);
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Each position equals its hour value, so a wheel position can be used directly as
            // `HOUR_OF_DAY`.
            hours.add(String.format("%02d", i));
        }

        hourPicker.setData(hours);
        WheelPicker minutePicker = dialogView.findViewById(ResourcesKit.ViewIds.MINUTE_PICKER);
        List<String> minutes = new ArrayList<>();
        minutes.add("00");
        minutes.add("15");
        minutes.add("30");
        minutes.add("45");
        minutePicker.setData(minutes);
        TextView confirmBtn = dialogView.findViewById(ResourcesKit.ViewIds.CONFIRM);
        TextView cancelBtn = dialogView.findViewById(ResourcesKit.ViewIds.CANCEL);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int dayPos = dayPicker.getCurrentItemPosition();
                int hourPos = hourPicker.getCurrentItemPosition();
                int minPos = minutePicker.getCurrentItemPosition();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.DAY_OF_YEAR, dayPos);
                calendar.set(Calendar.HOUR_OF_DAY, hourPos);
                // Position maps to minutes by multiplying by 15; for example, position 2 gives 30
                // and position 3 gives 45.
                calendar.set(Calendar.MINUTE, minPos * 15);
                calendar.set(Calendar.SECOND, 0);
                Date selectedDate = calendar.getTime();
                // The listener is called before the sheet is dismissed.
                listener.onDateSelected(selectedDate);
                bottomSheet.dismiss();
            }

        });
        cancelBtn.setOnClickListener(v -> cancelSheet(bottomSheet, listener, v));
        bottomSheet.setContentView(dialogView);
        bottomSheet.show();
        // The loop only moved the date forward, so the hour and minute read here are still those
        // of the moment the dialog was opened.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // Runs on the calling thread's looper, 100 ms after the sheet is shown.
        new Handler().postDelayed(() -> syncPickers(hourPicker, currentHour, minutePicker, currentMinute), 100);
    }

    public static void syncPickers(WheelPicker hourPicker, int hour, WheelPicker minutePicker, int currentMinutes) {
        hourPicker.setSelectedItemPosition(hour);
        // Selects the quarter after the current one. For example, minute 37 gives index 2 and
        // selects position 3 ("45"). Minute 50 gives index 3, which wraps to 0 ("00"), and the
        // hour picker is not moved forward.
        int currentIndex = currentMinutes / 15;
        int nextIndex = (currentIndex + 1) % 4;
        minutePicker.setSelectedItemPosition(nextIndex);
    }

    public static void cancelSheet(BottomSheetDialog bottomSheet, Listener listener, View v) {
        // The sheet is dismissed before the listener is told.
        bottomSheet.dismiss();
        listener.onCancel();
    }
}
