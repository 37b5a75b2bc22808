/*
 * Binds each cheat to a list row showing its description, code, key images and summary. Text that
 * is null or empty collapses its view to zero height. Keys become a grid of square images taken
 * from drawable resources named after each key.
 */
package com.cysalix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cysalix.R;
import com.cysalix.models.Cheat;
import com.cysalix.models.Key;

import java.util.List;

public class CheatsAdapter extends ArrayAdapter<Cheat> {
    private List<Cheat> mCheats;
    LayoutInflater mInflater;
    private final TableRow.LayoutParams mImageLayoutParams;
    
    public CheatsAdapter(Context context, List<Cheat> list, LayoutInflater inflater) {
        // The -1 layout resource is never inflated, because getView is overridden and builds each
        // row itself.
        super(context, -1, list);
        this.mCheats = list;
        mInflater = inflater;

        int cheatsImageRadius = context.getResources().getDimensionPixelSize(R.dimen.image_radius);

        // One params object, a square of image_radius pixels, is shared by every key image the
        // adapter creates.
        mImageLayoutParams = new TableRow.LayoutParams(cheatsImageRadius, cheatsImageRadius);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the keys table always starts empty before rows
        // are added below.
        View rowView = mInflater.inflate(R.layout.cheat_list_item, null);

        Cheat cheat = mCheats.get(position);
        
        Context ctx = rowView.getContext();

        TextView textView = (TextView) rowView.findViewById(R.id.desc);
        setTextView(textView, cheat.getDesc());

        textView = (TextView) rowView.findViewById(R.id.code);
        setTextView(textView, cheat.getCode());

        TableLayout tableLayout;
        TableRow row = null;
        List<Key> keys = mCheats.get(position).getKeys();
        if (keys != null) {
            tableLayout = (TableLayout) rowView.findViewById(R.id.keys);

            // six key images per table row
            for (int i = 0; i < keys.size(); i++) {
                // Starts a new table row at every sixth key, so eight keys give one row of six and
                // one row of two.
                if (i % 6 == 0) {
                    row = new TableRow(ctx);
                    tableLayout.addView(row);
                }

                ImageView imageView = new ImageView(ctx);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setLayoutParams(mImageLayoutParams);
                // The lowercased key description is looked up as a drawable name in this app's
                // package.
                imageView.setImageResource(ctx.getResources().getIdentifier(keys.get(i).getDesc(), "drawable", ctx.getPackageName()));
                row.addView(imageView);
            }
        }

        textView = (TextView) rowView.findViewById(R.id.summary);
        setTextView(textView, cheat.getSummary());

        return rowView;
    }

    private void setTextView(TextView textView, String text)
    {
        if(text != null && text.length() > 0)
        {
            textView.setText(text);
        }
        else {
            textView.setHeight(0);
        }
    }
}
