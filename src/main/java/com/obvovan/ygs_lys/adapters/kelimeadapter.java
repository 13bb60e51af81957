/*
 * Shows each kelime item's word as white text on a fixed, partly transparent orange background,
 * one row per item, using the layout given to the constructor. Its two views are cached in a
 * ViewHolder on each row's tag.
 */
package com.obvovan.ygs_lys.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovan.ygs_lys.R;
import com.obvovan.ygs_lys.models.kelime;

import java.util.ArrayList;

public class kelimeadapter extends ArrayAdapter<kelime>
{
    ArrayList<kelime> alldata;
    private Context context;
    ViewHolder holder;
    LayoutInflater vi;
    int Resource;

    static class ViewHolder
    {
        public LinearLayout container;
        public TextView title;

        ViewHolder() {}
    }

    public kelimeadapter(Context context, int resource, ArrayList<kelime> objects)
    {
        super(context, resource, objects);
        this.vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.Resource = resource;
        this.alldata = objects;
        this.context = context;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        // Inflation and view lookup run only for rows the list has not recycled yet. A recycled
        // row takes its holder from the tag.
        if (convertView == null)
        {
            this.holder = new ViewHolder();
            v = this.vi.inflate(this.Resource, null);
            this.holder.title = (TextView) v.findViewById(R.id.title);
            this.holder.container = (LinearLayout) v.findViewById(R.id.container);
            v.setTag(this.holder);
        }
        else
        {
            this.holder = (ViewHolder) v.getTag();
        }

        this.holder.title.setText(this.alldata.get(position).getKelime());
        // Colours are set on every bind rather than once at inflation. Because the values are
        // constant, fresh and recycled rows look the same.
        this.holder.title.setTextColor(Color.WHITE);
        // The literal is in #AARRGGBB form: alpha B3 (179 of 255, about 70% opaque) over the
        // colour ff8260. The container and the title get the same value, so the row reads as one
        // block.
        this.holder.container.setBackgroundColor(Color.parseColor("#B3ff8260"));
        this.holder.title.setBackgroundColor(Color.parseColor("#B3ff8260"));

        return v;
    }
}
