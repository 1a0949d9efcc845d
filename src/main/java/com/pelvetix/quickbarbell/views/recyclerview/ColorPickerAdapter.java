/*
 * Shows every Theme constant as a selectable row, with its label and swatch in the theme's color,
 * and highlights the theme that settings currently report. Rows come from the adapter's own colors
 * array, not from a submitted list, and getItemCount matches that array. Tapping a row stores the
 * theme's name under "THEME" in the settings preferences, then recreates the activity.
 */
package com.pelvetix.quickbarbell.views.recyclerview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;

import app.settings.SettingsStore;
import app.settings.Theme;

public class ColorPickerAdapter extends ListAdapter {

    public final Activity activity;
    public Theme[] colors;
    public SettingsStore settings;

    public ColorPickerAdapter(Activity activity, SettingsStore settings) {
        // Rows count as the same item only when they are the same enum constant, and equals on an
        // enum is also identity, so both checks agree.
        super(new DiffUtil.ItemCallback<Theme>() {
            @Override
            public boolean areItemsTheSame(@NonNull Theme oldItem, @NonNull Theme newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Theme oldItem, @NonNull Theme newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.activity = activity;
        // Rows follow the declaration order of Theme, and position indexes straight into this
        // array.
        this.colors = Theme.values();
        this.settings = settings;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ColorViewHolder viewHolder = (ColorViewHolder) holder;

        Theme t = colors[position];

        String caption = App.instance.getString(t.labelResId);
        viewHolder.textView.setText(caption);
        viewHolder.textView.setTextColor(t.colorValue);
        viewHolder.colorView.setCardBackgroundColor(t.colorValue);

        // The current theme gets white at alpha 0x10 (16 of 255, about 6%) and every other row
        // gets full transparency. Both branches must set a color because recycled holders would
        // otherwise keep an old highlight.
        int bgColor = settings.getTheme().equals(t) ? 0x10FFFFFF : 0x00000000;
        viewHolder.bgView.setBackgroundColor(bgColor);
        // Kept on the holder so that click knows which theme its row shows.
        viewHolder.theme = t;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.settings_color_picker_item, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }



    /**
     * Inner, not static, so click can reach the adapter's settings and activity.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemView)
        public View itemView;

        @BindView(R.id.textView)
        public TextView textView;

        @BindView(R.id.colorView)
        public MaterialCardView colorView;

        @BindView(R.id.bgView)
        public View bgView;

        public Theme theme;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemView)
        void click() {
            // Saves the constant's name as the choice, then rebuilds the activity and its views.
            settings.prefs.edit().putString("THEME", theme.name()).apply();
            activity.recreate();
        }
    }
}
