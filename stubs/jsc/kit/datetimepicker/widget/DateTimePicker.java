// Stand-in for jsc.kit's DateTimePicker: a DatePickerDialog bounded by min and max dates.
package jsc.kit.datetimepicker.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class DateTimePicker {
    private final Context context;
    private final ResultHandler handler;
    private final Date minDate;
    private final Date maxDate;
    private final Builder builder;

    public enum ShowType {
        DAY
    }

    public interface ResultHandler {
        void handle(Date date);
    }

    public DateTimePicker(Context context, ResultHandler handler, Date minDate, Date maxDate, Builder builder) {
        this.context = context;
        this.handler = handler;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.builder = builder;
    }

    public void show(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // 只有确定按钮会回调 OnDateSetListener
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            handler.handle(picked.getTime());
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(minDate.getTime());
        dialog.getDatePicker().setMaxDate(maxDate.getTime());
        dialog.setTitle(builder.title);
        dialog.show();
    }

    // 样式设置只为接住调用，只用到标题
    public static class Builder {
        private String title;

        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelTextColor(int color) {
            return this;
        }

        public Builder setOkTextColor(int color) {
            return this;
        }

        public Builder setTitleTextColor(int color) {
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            return this;
        }

        public Builder setKeepLastSelected(boolean keep) {
            return this;
        }

        public Builder setShowYMDHMLabel(boolean show) {
            return this;
        }

        public Builder setShowType(ShowType type) {
            return this;
        }
    }
}
