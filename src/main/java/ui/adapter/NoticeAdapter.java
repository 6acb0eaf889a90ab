/*
 * Binds notice items to rows: a time-or-date label, an unread marker, a title and content cut to
 * fixed lengths, and an icon loaded from a URL with Glide.
 */
package ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.NoticeBean;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.NoticeItem, BaseViewHolder> implements LoadMoreModule {

    public NoticeAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, NoticeBean.NoticeItem item) {
        // datetime is expected as yyyy-MM-dd HH:mm:ss; it is parsed only to compare its calendar
        // day with the device's current day.
        String datetime = item.getDatetime();
        //注意格式化的表达式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateTime = format.parse(datetime);
            String formatDateTime2 = format2.format(dateTime);
            String dateTime2 = format2.format(new Date());
            //notice_datetime
            if (formatDateTime2.equals(dateTime2)) {
                helper.setText(R.id.notice_datetime, datetime.substring(11, 19));
            } else {
                helper.setText(R.id.notice_datetime, datetime.substring(0, 10));
            }

        } catch (Exception e) {
            // A parse or substring failure is only logged, and this bind then sets no text on the
            // label.
            Log.e("NoticeAdapter", "convert: " + e.getMessage());
        }

        // Only the exact value Y counts as read and hides the marker; any other value, null
        // included, shows it.
        helper.getView(R.id.ic_unread).setVisibility("Y".equals(item.getRead()) ? View.INVISIBLE : View.VISIBLE);
        // Titles are cut to 15 characters and content to 40.
        helper.setText(R.id.notice_title, truncate(item.getTitle(), 15));
        helper.setText(R.id.notice_content, truncate(item.getContent(), 40));

        Glide.with(getContext())
                .load(item.getIconUrl())
                .into( (ImageView)helper.getView(R.id.notice_icon));

    }

    /**
     * Returns str unchanged when it fits, else its first max_length characters plus ...; e.g. a
     * 20-character title with max 15 becomes 18 characters. str must not be null.
     */
    private String truncate(String str, int max_length) {
        if (str.length() > max_length) {
            str = str.substring(0, max_length) + "...";
        }
        return str;
    }

    /**
     * Maps type 1 and 2 to mipmap icons and any other value to 0.
     */
    private int iconForType(String type) {
        if (type.equals("1")) {
            return R.mipmap.ic_notice_operate;
        } else if (type.equals("2")) {
            return R.mipmap.ic_notice_system;
        }
        return 0;
    }


}
