/*
 * Binds konusinif items, each either a topic (its gettip contains "konu") or, for any other tip, a
 * category. Topic rows get colour a1 and the konutxt label, plus the ss badge when getSs is not
 * empty. Category rows get colour a2 and the kategoritxt label, with no badges. The ds, ys and
 * sorusayisi fields of the layout are hidden for every item, and rows are recycled through a
 * ViewHolder in each view's tag.
 */
package com.obvovan.ygs_lys.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvovan.ygs_lys.R;
import com.obvovan.ygs_lys.models.konusinif;

import java.util.ArrayList;

public class konusinifadapter extends ArrayAdapter<konusinif>
{
    ArrayList<konusinif> alldata;
    private Context context;
    ViewHolder holder;
    LayoutInflater vi;
    int Resource;

    /**
     * Caches the six text views of one row so that a recycled row skips the lookups. ds, ys and
     * sorusayisi are looked up but only ever hidden here.
     */
    static class ViewHolder
    {
        public TextView ds;
        public TextView sorusayisi;
        public TextView ss;
        public TextView tip;
        public TextView title;
        public TextView ys;

        ViewHolder() {}
    }

    public konusinifadapter(Context context, int resource, ArrayList<konusinif> objects)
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
        if (convertView == null)
        {
            this.holder = new ViewHolder();
            v = this.vi.inflate(this.Resource, null);
            this.holder.title = (TextView) v.findViewById(R.id.title);
            this.holder.tip = (TextView) v.findViewById(R.id.tip);
            this.holder.ss = (TextView) v.findViewById(R.id.ss);
            this.holder.ds = (TextView) v.findViewById(R.id.ds);
            this.holder.ys = (TextView) v.findViewById(R.id.ys);
            this.holder.sorusayisi = (TextView) v.findViewById(R.id.sorusayisi);
            v.setTag(this.holder);
        }
        else
        {
            this.holder = (ViewHolder) v.getTag();
        }
        // The count is hidden for every item before the branch, so a recycled row can never show a
        // stale count.
        holder.sorusayisi.setVisibility(View.INVISIBLE);
        // The test is contains, not equals, so any tip holding "konu", such as "altkonu", takes
        // the topic branch. gettip must not return null.
        if (this.alldata.get(position).gettip().contains("konu"))
        {
            this.holder.title.setTextColor(this.context.getResources().getColor(R.color.a1));

            this.holder.ss.setVisibility(View.VISIBLE);

            this.holder.ds.setVisibility(View.INVISIBLE);
            this.holder.ys.setVisibility(View.INVISIBLE);

            // An empty ss hides the badge instead of showing a blank one. Because ss is made
            // visible just above, a recycled row that had hidden it shows it again when the new
            // item has text.
            if (this.alldata.get(position).getSs().equals(""))
            {
                this.holder.ss.setVisibility(View.INVISIBLE);
            }
            else
            {
                this.holder.ss.setText(this.alldata.get(position).getSs());
            }
            // Every field this branch changes is set on each bind, so switching a recycled row
            // between topic and category gives the right look.
            this.holder.tip.setText(this.context.getString(R.string.konutxt));
        }
        else
        {
            // Any other tip, including an empty one, is drawn as a category.
            this.holder.title.setTextColor(this.context.getResources().getColor(R.color.a2));

            this.holder.tip.setText(this.context.getString(R.string.kategoritxt));

            this.holder.ss.setVisibility(View.INVISIBLE);
            this.holder.ds.setVisibility(View.INVISIBLE);
            this.holder.ys.setVisibility(View.INVISIBLE);
        }

        this.holder.title.setText(this.alldata.get(position).getAdi());

        return v;
    }
}
