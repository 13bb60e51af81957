/*
 * Binds haber items to rows with three fields: a title from getBaslik, an image that
 * SmartImageView loads from the getGorsel URL, and a view count from getGoruntulenme. Each row's
 * child views are cached in a ViewHolder kept in the view's tag, so recycled rows skip
 * findViewById.
 */
package com.obvovan.ygs_lys.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.obvovan.ygs_lys.R;
import com.obvovan.ygs_lys.models.haber;

import java.util.ArrayList;

public class haberadapter extends ArrayAdapter<haber>
{
    ViewHolder holder;
    ArrayList<haber> alldata;
    LayoutInflater vi;
    int Resource;
    private Context context;

    static class ViewHolder
    {
        public TextView goruntulenmesayisi;
        public SmartImageView img;
        public TextView title;

        ViewHolder() {}
    }

    public haberadapter(Context context, int resource, ArrayList<haber> objects)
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
        // A null convertView means a new row, which is inflated and has its views cached.
        // Otherwise the holder comes back from the tag, and all three fields are overwritten for
        // the new position.
        if (convertView == null)
        {
            this.holder = new ViewHolder();
            v = this.vi.inflate(this.Resource, null);
            this.holder.title = (TextView) v.findViewById(R.id.title);
            this.holder.img = (SmartImageView) v.findViewById(R.id.img);
            this.holder.goruntulenmesayisi = (TextView) v.findViewById(R.id.goruntulenmesayisi);
            v.setTag(this.holder);
        }
        else
        {
            this.holder = (ViewHolder) v.getTag();
        }
        this.holder.title.setText(this.alldata.get(position).getBaslik());
        // The URL is set on every bind, so a recycled row always gets the current item's image
        // address.
        this.holder.img.setImageUrl(this.alldata.get(position).getGorsel());
        this.holder.goruntulenmesayisi.setText(this.alldata.get(position).getGoruntulenme());

        return v;
    }
}
