/*
 * Binds a list of duyuru items to rows inflated from the layout given to the constructor. Each row
 * shows the item's text as the title and its getTarih value in the count field, and paints both
 * the container and the title with the item's colour string. Child views are cached in a
 * ViewHolder stored in each row's tag, so findViewById runs only when a row is first inflated.
 */
package com.obvovan.ygs_lys.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvovan.ygs_lys.R;
import com.obvovan.ygs_lys.models.duyuru;

import java.util.ArrayList;

public class duyuruadapter extends ArrayAdapter<duyuru>
{
    ArrayList<duyuru> alldata;
    private Context context;
    /**
     * Points to the holder of the row bound in the current getView call. It is replaced on every
     * call, so it means nothing outside that call.
     */
    ViewHolder holder;
    LayoutInflater vi;
    int Resource;

    static class ViewHolder
    {
        public RelativeLayout container;
        public TextView subcat_count;
        public TextView title;

        ViewHolder() {}
    }

    public duyuruadapter(Context context, int resource, ArrayList<duyuru> objects)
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
        // A fresh row is inflated with no parent and its child views are cached in its tag. A
        // recycled row gets its cached holder back, and every field below is set again, so no
        // value from the earlier item remains.
        if (convertView == null)
        {
            this.holder = new ViewHolder();
            v = this.vi.inflate(this.Resource, null);
            this.holder.title = (TextView) v.findViewById(R.id.title);
            this.holder.subcat_count = (TextView) v.findViewById(R.id.subcat_count);
            this.holder.container = (RelativeLayout) v.findViewById(R.id.container);
            v.setTag(this.holder);
        }
        else
        {
            this.holder = (ViewHolder) v.getTag();
        }
        holder.subcat_count.setText(this.alldata.get(position).getTarih());

        // getRenk must return a string that Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB". Any other value makes it throw IllegalArgumentException.
        this.holder.container.setBackgroundColor(Color.parseColor(this.alldata.get(position).getRenk()));
        this.holder.title.setBackgroundColor(Color.parseColor(this.alldata.get(position).getRenk()));

        this.holder.title.setText(this.alldata.get(position).getDuyuru());

        return v;
    }
}
