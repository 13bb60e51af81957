/*
 * Binds oneri items to rows showing a title from getBaslik and an image that SmartImageView loads
 * from the getGorsel URL. A ViewHolder in each row's tag caches the two views, so a recycled row
 * reuses them and only its text and image URL are set again.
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
import com.obvovan.ygs_lys.models.oneri;

import java.util.ArrayList;

public class oneriadapter extends ArrayAdapter<oneri>
{
    ArrayList<oneri> alldata;
    private Context context;
    ViewHolder holder;
    LayoutInflater vi;
    int Resource;

    static class ViewHolder
    {
        public SmartImageView img;
        public TextView title;

        ViewHolder() {}
    }

    public oneriadapter(Context context, int resource, ArrayList<oneri> objects)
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
        // Only a row the list has not recycled yet is inflated, with no parent. The list then
        // gives that row its layout parameters.
        if (convertView == null)
        {
            this.holder = new ViewHolder();
            v = this.vi.inflate(this.Resource, null);
            this.holder.title = (TextView) v.findViewById(R.id.title);
            this.holder.img = (SmartImageView) v.findViewById(R.id.img);
            v.setTag(this.holder);
        }
        else
        {
            this.holder = (ViewHolder) v.getTag();
        }

        this.holder.title.setText(this.alldata.get(position).getBaslik());

        // Setting the URL on every bind makes a recycled row start loading the current item's
        // image.
        this.holder.img.setImageUrl(this.alldata.get(position).getGorsel());
        return v;
    }
}
