package cn.com.telnevan.ckztk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView takes vertical slides only, so horizontal ones reach the banner. */
public class JudgeSlideScrollView extends ScrollView {

    public JudgeSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
