/*
 * Binds sinif items to single-text rows that show getAdi in colour a3. The TextView is cached in a
 * ViewHolder on each row's tag, so findViewById runs once per inflated row.
 */
package com.obvovan.ygs_lys.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvovan.ygs_lys.R;
import com.obvovan.ygs_lys.models.sinif;

import java.util.ArrayList;

public class sinifadapter extends ArrayAdapter<sinif>
{
    ArrayList<sinif> alldata;
    private Context context;
    ViewHolder holder;
    LayoutInflater vi;
    int Resource;

    static class ViewHolder
    {
        public TextView title;

        ViewHolder() {}
    }

    public sinifadapter(Context context, int resource, ArrayList<sinif> objects)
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
        // New rows are inflated and tagged with their holder. Recycled rows read it back, and
        // their text is overwritten below.
        if (convertView == null)
        {
            this.holder = new ViewHolder();
            v = this.vi.inflate(this.Resource, null);
            this.holder.title = (TextView) v.findViewById(R.id.title);
            v.setTag(this.holder);
        }
        else
        {
            this.holder = (ViewHolder) v.getTag();
        }

        this.holder.title.setText(this.alldata.get(position).getAdi());
        // The colour is applied on each bind and is the same for every item, so fresh and recycled
        // rows match.
        this.holder.title.setTextColor(this.context.getResources().getColor(R.color.a3));

        return v;
    }
}
