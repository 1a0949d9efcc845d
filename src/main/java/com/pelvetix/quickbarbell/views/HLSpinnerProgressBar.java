package com.pelvetix.quickbarbell.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The percentage control: a bar from 0 to 100 percent, at 100 until moved.
 */
public class HLSpinnerProgressBar extends SeekBar {

    public HLSpinnerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The maximum is set first, so a progress of 100 means 100 percent.
        setMax(100);
        setProgress(100);
    }
}
