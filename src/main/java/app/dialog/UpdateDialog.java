/*
 * Shows an update prompt with the new version number. The constructor only stores its arguments;
 * onCreate inflates query_dialog and then wires the views. In forced mode, the button that closes
 * the prompt is swapped for one that ends the process. The update button hands control to the
 * caller's UpdateListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;

public class UpdateDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private String version; //版本号
    private String downloadUrl;
    private UpdateListener listener;
    private boolean forceUpdate; //是否强制更新




    /**
     * Nothing is inflated here, so the views exist only once onCreate has run, which happens when
     * the dialog is first created or shown.
     */
    public UpdateDialog(@NonNull Context context,String version,String downloadUrl,boolean forceUpdate,UpdateListener listener) {
        super(context);
        this.context = context;
        this.version = version;
        this.downloadUrl = downloadUrl;
        this.listener = listener;
        this.forceUpdate = forceUpdate;

    }

    //初始化视图
    private void initViews(){

        TextView query_title = findViewById(R.id.query_title);
        TextView query_no_query = findViewById(R.id.query_no_query);
        TextView query_update = findViewById(R.id.query_update);
        TextView query_delete = findViewById(R.id.query_delete);

        query_title.setText("发现新版本，版本号："+version);

        // Forced mode hides the dismiss option and shows query_delete in its place, so the user
        // can only update or quit.
        if (forceUpdate) {
            query_delete.setVisibility(View.VISIBLE);
            query_no_query.setVisibility(View.GONE);
        } else {
            query_delete.setVisibility(View.GONE);
            query_no_query.setVisibility(View.VISIBLE);
        }

        query_delete.setOnClickListener(this);
        query_no_query.setOnClickListener(this);
        query_update.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.query_delete: {
                // System.exit(0) ends the whole process, not just this dialog.
                System.exit(0);
                break;
            }
            case R.id.query_no_query:
                dismiss();
                break;
            case R.id.query_update:
                // The dialog stays open here; closing it, if wanted, is up to the listener.
                listener.onUpdate();
                break;
            default:break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LinearLayout.inflate is the static View.inflate, with no parent, and it must run before
        // initViews looks the views up with findViewById.
        setContentView(LinearLayout.inflate(context, R.layout.query_dialog,null));
        initViews();
    }

    public interface UpdateListener{
        void onUpdate();
    }
}
