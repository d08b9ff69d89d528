/*
 * Shows a consent dialog whose text links to the user agreement and the privacy policy, and which
 * neither the back key nor outside taps can close. Agreeing stores USER_IS_FIRST_LOGIN as false
 * through SpHelper and then dismisses; refusing only dismisses. Whenever the dialog is dismissed,
 * onDismiss passes an empty string to any listener that was set, the same value for both choices.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import navigation.AgreementNavigator;
import app.base.AdCallback;
import app.base.BaseDialogFragment;
import app.util.SpHelper;
import app.util.SpanBuilder;

import com.velsalix.qn_jsq.databinding.DialogXieyiBinding;

import com.velsalix.qn_jsq.R;

public class PrivacyDialog extends BaseDialogFragment<DialogXieyiBinding> {


    //dialog_xieyi 布局
    @Override
    public int getLayoutId() {
        return R.layout.dialog_xieyi;
    }
    @Override
        public void initView(View view) {

        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes every back-key event, both press and release, so the dialog stays up
                // until a button is used. Other keys return false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });





        // Builds the text as a greeting with the app name taken from resources, then the two
        // clickable titles, then the permission notes.
        SpannableStringBuilder agreementText = SpanBuilder.create("欢迎使用" + getContext().getResources().getString(R.string.app_name) + "！我们将通过")
                .append("《用户协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        AgreementNavigator.INSTANCE.openAgreement(getUserAgreementContext(PrivacyDialog.this));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {

                        // Sets the link colour and removes the underline each time the span is
                        // drawn.
                        ds.setColor(Color.parseColor("#D40523"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")

                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        AgreementNavigator.INSTANCE.openPrivacy(getPrivacyContext(PrivacyDialog.this));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#D40523"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("，帮助您了解我们为您提供服务时收集、处理个人信息的方式。" + "\n" +
                        "点击“同意并使用”，表示您已同意前述协议以及以下约定：\n"
                        + "1.在使用服务时，我们会申请网络访问和收集设备属性（如标识码IMEI,MAC地址信息），用于数据统计分析和安全风控，并可能申请存储权限，用于下载和保存相关文件。\n"
                        + "2.我们可能会申请安装应用权限，用于检测和安装新版本。上述权限均不会默认和强制开启收集信息。"
                )
                .build();
       // LinkMovementMethod is what makes the ClickableSpans respond to taps. Without it the
       // titles would only be coloured.
       binding.info.setMovementMethod(LinkMovementMethod.getInstance());
        binding.info.setText(agreementText);


        binding.doubleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the agree path writes this flag; refusing leaves any stored value
                // unchanged.
                SpHelper.put(getLoginContext(PrivacyDialog.this), "USER_IS_FIRST_LOGIN",false);
                //取消显示
                dismissAfterAgree(PrivacyDialog.this);
            }
        });

        // setFlags replaces all of the paint's flags with the underline flag rather than adding it
        // to the existing ones.
        binding.refuse.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAfterRefuse(PrivacyDialog.this);
            }
        });


    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }
    /**
     * This may stay null, in which case onDismiss reports nothing.
     */
    public AdCallback listener;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onResult("");
        }
    }

    /**
     * All three context getters return the base class's mContext; the two spans and the agree
     * button use them.
     */
    public static Context getPrivacyContext(PrivacyDialog dialog) {
        return dialog.mContext;
    }

    public static Context getUserAgreementContext(PrivacyDialog dialog) {
        return dialog.mContext;
    }

    public static Context getLoginContext(PrivacyDialog dialog) {
        return dialog.mContext;
    }

    /**
     * Agree and refuse both end in dismissDialog and differ only in what their click handlers did
     * first.
     */
    public static void dismissAfterAgree(PrivacyDialog dialog) {
        dialog.dismissDialog();
    }

    public static void dismissAfterRefuse(PrivacyDialog dialog) {
        dialog.dismissDialog();
    }

}
