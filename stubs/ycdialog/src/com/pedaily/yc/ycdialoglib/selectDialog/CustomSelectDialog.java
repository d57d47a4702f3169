/*
 * Stand-in for YCDialog's CustomSelectDialog (com.pedaily.yc.ycdialoglib): only the members this
 * app's code needs. A plain list dialog that reports the tapped position and closes.
 */
package com.pedaily.yc.ycdialoglib.selectDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Dialog listing {@code names}; a tap calls the listener with the position, then dismisses.
 */
public class CustomSelectDialog extends AlertDialog {

    /**
     * @param theme dialog theme, 0 for the activity's default
     */
    public CustomSelectDialog(Activity activity, int theme, final SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        ListView listView = new ListView(activity);
        // Own colours, so the list reads the same on a dark, light or transparent dialog theme.
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(0xFF333333);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before the dismiss, so a dismiss listener sees its effects.
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
                dismiss();
            }
        });
        setView(listView);
        setCanceledOnTouchOutside(true);
        // Like the library's dialog, the list sits at the bottom of the screen.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
