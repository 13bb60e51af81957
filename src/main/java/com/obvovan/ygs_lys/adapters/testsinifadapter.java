/*
 * Binds testsinifmodel items to rows whose look depends on the item's tip, matched by substring in
 * the order "kategori", "sinif", "test", then "cozulen". Any other tip shows only its title.
 * Category and class rows show the kategoritxt label with all badges hidden and differ only in
 * title colour. Test and solved rows show the status badge ss, the counts ds and ys and the
 * question count, and hide the counts whose values are empty. Every branch sets the visibility of
 * all four badges, so a recycled row does not keep the previous item's visibility.
 */
package com.obvovan.ygs_lys.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvovan.ygs_lys.R;
import com.obvovan.ygs_lys.models.testsinifmodel;

import java.util.ArrayList;

public class testsinifadapter extends ArrayAdapter<testsinifmodel>
{
    ArrayList<testsinifmodel> alldata;
    private Context context;
    ViewHolder holder;
    LayoutInflater vi;
    int Resource;

    /**
     * Caches the six text views of one row and is stored in the row's tag, so getView skips
     * findViewById for recycled rows.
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

    public testsinifadapter(Context context, int resource, ArrayList<testsinifmodel> objects)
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
        // The title is set before branching, so a row of any tip, known or not, shows its name.
        this.holder.title.setText(this.alldata.get(position).getAdi());
        // Only a row of no known tip hides the tip label, so a recycled row shows it again.
        this.holder.tip.setVisibility(View.VISIBLE);
        // Order matters: the first match wins, so a tip containing both "kategori" and "test" is
        // drawn as a category. getTip must not return null.
        if (this.alldata.get(position).getTip().contains("kategori"))
        {
            this.holder.title.setTextColor(this.context.getResources().getColor(R.color.a4));

            this.holder.tip.setText(this.context.getString(R.string.kategoritxt));
            this.holder.ss.setVisibility(View.INVISIBLE);
            this.holder.ds.setVisibility(View.INVISIBLE);
            this.holder.ys.setVisibility(View.INVISIBLE);
            this.holder.sorusayisi.setVisibility(View.INVISIBLE);
        }
        else if (this.alldata.get(position).getTip().contains("sinif"))
        {
            // Matches the category branch except for title colour a5. The label still reads
            // kategoritxt.
            this.holder.title.setTextColor(this.context.getResources().getColor(R.color.a5));

            this.holder.tip.setText(this.context.getString(R.string.kategoritxt));
            this.holder.ss.setVisibility(View.INVISIBLE);
            this.holder.ds.setVisibility(View.INVISIBLE);
            this.holder.ys.setVisibility(View.INVISIBLE);
            this.holder.sorusayisi.setVisibility(View.INVISIBLE);
        }
        else if (this.alldata.get(position).getTip().contains("test"))
        {

            // Test rows and solved rows share title colour a6 and the testtxt label.
            holder.title.setTextColor(context.getResources().getColor(R.color.a6));

            holder.tip.setText(context.getString(R.string.testtxt));
            // All four badges are made visible first and then hidden one by one below. Their final
            // state therefore depends only on this item, not on the row's earlier use.
            holder.ss.setVisibility(View.VISIBLE);
            holder.ds.setVisibility(View.VISIBLE);
            holder.ys.setVisibility(View.VISIBLE);
            holder.sorusayisi.setVisibility(View.VISIBLE);
            // A question count containing "false" hides the count. Otherwise it is shown with the
            // sorutxt string after a space, so "20" becomes "20 " followed by that string.
            if (this.alldata.get(position).getSorusayisi().contains("false"))
            {
                holder.sorusayisi.setVisibility(View.INVISIBLE);
            }
            else
            {
                holder.sorusayisi.setText(this.alldata.get(position).getSorusayisi() + " " + context.getString(R.string.sorutxt));
            }
            holder.ss.setText(this.alldata.get(position).getSs());
            // Appending "" makes each argument a String, so setText treats it as text.
            holder.ds.setText(this.alldata.get(position).getDs() + "");
            holder.ys.setText(this.alldata.get(position).getYs() + "");

            // An empty status hides ss. Otherwise its text is compared with three string
            // resources, and a match picks the badge shape.
            if (this.alldata.get(position).getSs().equals(""))
            {
                holder.ss.setVisibility(View.INVISIBLE);
            }
            else
            {
                // These are separate ifs, not else-ifs, so if two of the resources held the same
                // text, the later drawable would be the one applied.
                if (this.alldata.get(position).getSs().equals(context.getString(R.string.list_tamam)))
                {
                    holder.ss.setBackground(context.getResources().getDrawable(R.drawable.shape_round_ok));
                }
                if (this.alldata.get(position).getSs().equals(context.getString(R.string.list_cozulmedi)))
                {
                    holder.ss.setBackground(context.getResources().getDrawable(R.drawable.shape_round_cozulmedi));
                }
                if (this.alldata.get(position).getSs().equals(context.getString(R.string.list_yarim)))
                {
                    holder.ss.setBackground(context.getResources().getDrawable(R.drawable.shape_round_yarim));
                }
            }
            // ds and ys are hidden only when empty. The empty check for ss is above, after its
            // text has been set.
            if (this.alldata.get(position).getDs().equals(""))
            {
                holder.ds.setVisibility(View.INVISIBLE);
            }
            if (this.alldata.get(position).getYs().equals(""))
            {
                holder.ys.setVisibility(View.INVISIBLE);
            }
        }
        else if (this.alldata.get(position).getTip().contains("cozulen"))
        {
            // Solved rows mirror test rows, except that ss always gets the cozulmedi shape
            // whatever its text and has no empty check, so it stays visible even when blank.
            this.holder.title.setTextColor(this.context.getResources().getColor(R.color.a6));

            this.holder.tip.setText(this.context.getString(R.string.testtxt));
            this.holder.ss.setVisibility(View.VISIBLE);
            this.holder.ds.setVisibility(View.VISIBLE);
            this.holder.ys.setVisibility(View.VISIBLE);
            this.holder.sorusayisi.setVisibility(View.VISIBLE);
            // The question count follows the same "false" rule as in the test branch.
            if (this.alldata.get(position).getSorusayisi().contains("false"))
            {
                this.holder.sorusayisi.setVisibility(View.INVISIBLE);
            }
            else
            {
                this.holder.sorusayisi.setText(this.alldata.get(position).getSorusayisi() + " " + this.context.getString(R.string.sorutxt));
            }
            this.holder.ss.setText(this.alldata.get(position).getSs());
            this.holder.ds.setText(this.alldata.get(position).getDs() + "");
            this.holder.ys.setText(this.alldata.get(position).getYs() + "");

            holder.ss.setBackground(context.getResources().getDrawable(R.drawable.shape_round_cozulmedi));


            // ds and ys are hidden only when their values are empty.
            if (this.alldata.get(position).getDs().equals(""))
            {
                this.holder.ds.setVisibility(View.INVISIBLE);
            }
            if (this.alldata.get(position).getYs().equals(""))
            {
                holder.ys.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            // A row of no known tip shows its title alone; the badges would hold a recycled
            // row's values.
            this.holder.tip.setVisibility(View.INVISIBLE);

            this.holder.ss.setVisibility(View.INVISIBLE);
            this.holder.ds.setVisibility(View.INVISIBLE);
            this.holder.ys.setVisibility(View.INVISIBLE);
            this.holder.sorusayisi.setVisibility(View.INVISIBLE);
        }

        return v;
    }
}
