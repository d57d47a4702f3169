/*
 * Feeds country rows to a ListView and maps letters to row positions for the side bar. Each row
 * shows the getChinese text followed by the getName text in parentheses. A letter heading appears
 * only on the first row of each run of entries that share a first letter, so the list has to be
 * sorted for each heading to appear once.
 */
package com.lorberix.agency.app.module.other.country.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.other.country.adapter.bean.CountryBean;

import java.util.List;

/**
 * This class is the adpter of listview
 *
 */
public class CountryAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Shared with the caller rather than copied, so changes made to it outside appear after the
     * next notifyDataSetChanged.
     */
    private List<CountryBean> list = null;
    private Context mContext;

    public CountryAdapter(Context mContext, List<CountryBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Swaps in a new list and asks the ListView to redraw.
     */
    public void updateListView(List<CountryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list is replaced.
        return position;
    }

    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final CountryBean mContent = list.get(position);
        // A recycled row keeps its ViewHolder in its tag, so the two child views are looked up
        // only once per inflated row.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_country_sort, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The heading is shown only when this row is the first with its section character. For
        // example, with first names A, A, B, row 1 has section 'A', which maps to row 0, so its
        // heading stays hidden.
        int section = getSectionForPosition(position);

        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            // The heading text is the whole first_name value, not only its first character.
            viewHolder.tvLetter.setText(mContent.getFirst_name());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(this.list.get(position).getChinese()
                + "("
                + this.list.get(position).getName()
                + ")");

        return view;

    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    /**
     * Returns the character code of the first character of first_name, as written, without
     * changing its case.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getFirst_name().charAt(0);
    }

    /**
     * Serves the side bar. "frequent" always maps to the top row, and any other letter must equal
     * a row's whole first_name to match, with -1 returned when nothing matches.
     */
    public int getPositionForSection(String letter) {
        if (letter.equals("frequent")) {
            return 0;
        } else {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getFirst_name();
                if (sortStr.equals(letter)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Scans from the top and returns the first row whose upper-cased first character equals
     * section, or -1 if there is none. This costs a linear pass on every row drawn.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getFirst_name().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns no section labels; positions are looked up only through the two
     * getPositionForSection methods.
     */
    @Override
    public Object[] getSections() {
        return null;
    }
}
