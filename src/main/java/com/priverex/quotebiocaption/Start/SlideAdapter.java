/*
 * Supplies the three intro slides for the walkthrough pager, each page being an inflated
 * slide_layout that shows one image from slideImage.
 */
package com.priverex.quotebiocaption.Start;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import b.B.a.a_2;

import com.priverex.quotebiocaption.R;

public class SlideAdapter extends a_2 {

    public Context context;
    public LayoutInflater layoutInflater;

    public int slideImage[] ={
            R.drawable.first_slide,
            R.drawable.sec_slide,
            R.drawable.third_slide
    };

    public SlideAdapter(Context context){
            this.context=context;
    }


    @Override
    public int getCount() {
        // Page count follows slideImage, so 3; the walkthrough builds its dots with a separate
        // fixed count of 3, so the two must be kept in step.
        return slideImage.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are matched by identity.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and added by hand below; the view itself is returned as
        // the page key, which is why isViewFromObject compares by identity.
        View view = layoutInflater.inflate(R.layout.slide_layout,container, false);

        ImageView imageView = view.findViewById(R.id.slide_image);
        // position must lie within 0 to 2, or the array lookup throws.
        imageView.setImageResource(slideImage[position]);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {

        // The cast requires the root of slide_layout to be a RelativeLayout.
        container.removeView((RelativeLayout) obj);

    }


}
