/*
 * Wraps a non-cancelable Dialog that holds an icon and a message, and builds it once through
 * initDialog in the constructor. showWithStatus sets the text, starts an endless rotation on the
 * icon, then shows the dialog. dismissIfShowing stops that rotation before dismissing. show and
 * showCancelable first change the dialog's cancelable flag, and it stays changed for later shows
 * because only initDialog sets it back.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsalix.qn_jsq.R;

public class LoadingDialog {

    public Dialog dialog;
    public ImageView icon;
    public TextView message;
    public Context context;

    public LoadingDialog(Context context) {

        this.context = context;
        initDialog(context);
    }




    /**
     * Does nothing unless the dialog exists and is showing. Any exception from stopping or
     * dismissing is caught and dropped, so the caller never sees one.
     */
    public void dismissIfShowing() {
        try {
            if (dialog != null && dialog.isShowing()) {
                stopRotation();
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

 //初始化
 public final void initDialog(Context ctx) {
     // Calling this again replaces dialog, icon and message with new objects, and this class keeps
     // no reference to any earlier dialog.
     dialog = new Dialog(ctx, R.style.LoadingTheme);
     View contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_loading, null);
     icon = contentView.findViewById(R.id.ivIcon);
     message = contentView.findViewById(R.id.tvMessage);
     // MATCH_PARENT for both sizes, so the content fills the dialog window.
     dialog.setContentView(contentView, new ViewGroup.LayoutParams(
             ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
     // By default neither the back key nor outside taps close the dialog. showCancelable can later
     // change the back-key part only.
     dialog.setCancelable(false);
     dialog.setCanceledOnTouchOutside(false);

 }
    public void showWithStatus(String text, int status) {
        if (null == dialog) {
            return;
        }
        // Only status 512 is handled. Any other value returns without changing or showing the
        // dialog.
        switch (status) {
            case 512:
                //显示旋转的加载图标
                icon.setImageResource(R.drawable.ic_loading);

                message.setText(text);
                // Each call builds a fresh animation, which replaces any earlier one on the icon.
                startRotation();
                dialog.show();
                return;
        }
    }

    public void showCancelable(String text, boolean cancelable) {
        dialog.setCancelable(cancelable);
        showWithStatus(text, 512);
    }

    //旋转动画
    public final void startRotation(){
        // The pivot is at half the icon's width and half its height, so the icon spins about its
        // own centre from 0 to 360 degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0,
                360, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        //动画持续时间 1.5秒
        rotateAnimation.setDuration(1500);
        //动画重复的次数 -1表示无限重复
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //true动画结束以后停留在最后一针位置,false就是复位
        rotateAnimation.setFillAfter(true);
        //延迟10毫秒开始
        rotateAnimation.setStartOffset(10);
        icon.setAnimation(rotateAnimation);
    }

    public boolean isShowing(){
       return dialog.isShowing();
    }

    public void show(String text) {
        // Makes the dialog cancelable by the back key for this show and for every later one.
        this.showCancelable(text, true);
    }

    public final void stopRotation(){
       // Removes the rotation set by startRotation; dismissIfShowing calls it before dismissing.
       icon.clearAnimation();
    }
}
