/*
 * Bottom-sheet dialog for picking a count: one of four presets (500, 800, 1500, 3000), or a typed
 * value confirmed with the sure button. Each choice goes to Listener.onSelect as a string, and the
 * dialog closes. A "default" row toggles useDefault and restyles itself through
 * updateDefaultState, and typing any text clears that flag. A text watcher caps typed values at
 * 3000. onClick calls the listener with no null check, so setListener has to run before the user
 * taps a choice.
 */
package com.bl.aippt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bl.aippt.R;
import com.bl.aippt.utils.StringUtil;

public class NumberOptionDialog extends Dialog implements View.OnClickListener {

    Context context;
    Listener listener;
    /**
     * Starts true, so the default row is drawn highlighted when first shown; a preset tap, typing,
     * or a row toggle can clear it.
     */
    boolean useDefault = true;
    /**
     * Holds the text read from the edit field at the moment sure is tapped.
     */
    String customValue;
    ImageView closeView;
    LinearLayout defaultLayout;
    TextView defaultView;
    EditText customEdit;
    TextView s500View;
    TextView s800View;
    TextView s1500View;
    TextView s3000View;
    TextView sureView;

    public NumberOptionDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context=context;
    }

    /**
     * Reads defaultLayout and defaultView, so it can only run after onCreate has bound them.
     */
    private void updateDefaultState() {
        defaultLayout.setBackgroundResource(useDefault? R.drawable.rect_theme_white_8: R.drawable.rect_white_8);
        defaultView.setTextColor(ContextCompat.getColor(context,useDefault?R.color.theme_color:R.color.title_color));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each preset case clears useDefault, reports its number as a decimal string, then
            // closes the dialog.
            case R.id.m_s500_tv:
                useDefault=false;
                listener.onSelect("500");
                dismiss();
                break;
            case R.id.m_s800_tv:
                useDefault=false;

                listener.onSelect("800");
                dismiss();

                break;
            case R.id.m_s1500_tv:
                useDefault=false;

                listener.onSelect("1500");
                dismiss();

                break;
            case R.id.m_s3000_tv:
                useDefault=false;

                listener.onSelect("3000");
                dismiss();
                break;
            case R.id.m_close_iv:
                dismiss();
                break;
            // Flips the flag on every tap, so the row works as an on/off switch, then redraws it
            // to match.
            case R.id.m_default_ll:
                if (useDefault) {
                    useDefault=false;
                }
                else {
                    useDefault=true;
                }
                updateDefaultState();
                break;
            case R.id.m_sure_tv:
                customValue=customEdit.getText().toString();
                // Both branches call onSelect, so confirming always reports a value, even when the
                // field is empty; the dialog closes either way.
                if (StringUtil.isEmpty(customValue)) {
                    listener.onSelect("");
                }else {
                    listener.onSelect(customValue);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_option_number);
        Window window = getWindow();
        if (window != null) {
            // Full width, content height, anchored to the bottom with its own slide animation.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        closeView =findViewById(R.id.m_close_iv);
        defaultLayout = findViewById(R.id.m_default_ll);
        defaultView = findViewById(R.id.m_default_tv);
        customEdit = findViewById(R.id.m_custom_et);
        s500View = findViewById(R.id.m_s500_tv);
        s800View = findViewById(R.id.m_s800_tv);
        s1500View = findViewById(R.id.m_s1500_tv);
        s3000View = findViewById(R.id.m_s3000_tv);
        sureView = findViewById(R.id.m_sure_tv);

        // Paints the row for the initial useDefault value of true.
        updateDefaultState();

        customEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field skips everything below, so deleting the text does not switch
                // the default row back on.
                if(s.toString().length() > 0){
                    if (useDefault) {
                        useDefault=false;
                        updateDefaultState();
                    }
                    try {
                        // Values above 3000 are clamped, e.g. "3500" becomes "3000", and the
                        // cursor moves to the end. The setText call runs this method again, but
                        // 3000 passes the check, so it does not loop. The text is read as a
                        // double, so digits too long for an int (e.g. "99999999999") are clamped
                        // too.
                        if(Double.parseDouble(s.toString()) > 3000){
                            customEdit.setText(3000+"");
                            customEdit.setSelection(customEdit.getText().length());
                        }
                    } catch (Exception e) {
                        // Text that is not a number, such as a lone "." or "-", fails parsing. The
                        // exception is only logged and the text stays as typed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Registered last, after every view has been bound, so a click can never reach a null
        // field.
        closeView.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
        s500View.setOnClickListener(this);
        s800View.setOnClickListener(this);
        s1500View.setOnClickListener(this);
        s3000View.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Receives "500", "800", "1500" or "3000" for presets, or the raw field text (or "") from the
     * sure button.
     */
    public interface Listener{
        void onSelect(String value);

    }

}
