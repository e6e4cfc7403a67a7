package com.priverex.quotebiocaption;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.n.a.i;

import c.b.a.b.f_2;
import c.d.b.b.h.a.jO;
import c.d.d.e.h_2;
import c.d.d.e.k;
import c.d.d.e.t;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class fav_quote extends i {
    public TextView emptyText;
    public Typeface type;
    public ClipData dataQuote;
    public ClipboardManager clipQuote;
    public ClipData dataHash;
    public ClipboardManager clipHash;
    /**
     * Sent with the missing permissions and matched in onRequestPermissionsResult; any other code
     * falls through the switch and does nothing.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Checked in this order by checkPermissions; onRequestPermissionsResult walks the same two
     * entries from last to first.
     */
    public static final String[] REQUIRED_SDK_PERMISSIONS = new String[] {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public h_2 mDatabase;

    public RecyclerView recyclerView;
    public FirebaseRecyclerAdapter<Quote, Providerclass> RVadapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fav_quote, container, false);

        mDatabase = k.b().c().a("users").a(FirebaseAuth.getInstance().a().h())
                .a("favourite").a("quote");
        mDatabase.a(true);


        recyclerView = rootView.findViewById(R.id.RecycleFavQuote);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only this second manager stays attached, because setLayoutManager replaces the one set
        // just above.
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.a(true);
        layoutManager.b(true);
        recyclerView.setLayoutManager(layoutManager);


        // The query is built from the same key chain as mDatabase, and it alone feeds the parser,
        // snapshots and options handed to the adapter.
        t query =  k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("quote").b();
        recyclerView.m();

        emptyText = rootView.findViewById(R.id.noLikeQuotes);
        type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/new_qbc.ttf");
        emptyText.setTypeface(type);

        // Each snapshot becomes a Quote through this parser, and the options built from it are all
        // the adapter is given.
        c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(Quote.class);
        c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
        f_2 options = new f_2<>(snapshots, null, null);


        RVadapter = new FirebaseRecyclerAdapter<Quote, Providerclass>(options) {
            @Override
            public Providerclass onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.quotes_card, null);
                return new Providerclass(view);
            }

            @Override
            public void onBindViewHolder(Providerclass holder, int position, final Quote model) {
                holder.setQuote(model.getQuote());
                // Binding any row hides the empty-state text; this screen never shows it again
                // once a quote has been bound.
                emptyText.setVisibility(View.INVISIBLE);
                holder.onCopyQuote(model.getQuote());
                holder.setLike();
                holder.shareQuote(model.getQuote());
                // Kept after setLike, which clears the previous listener before unchecking, so
                // recycling a holder cannot remove or rewrite the quote it showed earlier.
                holder.onLikeQuote(model);

            }
        };

        if (recyclerView==null)
        {
            emptyText.setVisibility(View.VISIBLE);

        }
        recyclerView.setAdapter(RVadapter);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows load only between this call and stopListening in onStop.
        RVadapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        RVadapter.stopListening();
    }

    /**
     * One quote card; the check box and typeface are resolved once per holder, while the text view
     * and buttons are looked up on every bind or tap.
     */
    public class Providerclass extends RecyclerView.x {

        public View v;
        public Typeface typeface;
        public CheckBox likecheck;

        public Providerclass(View v) {
            super(v);
            this.v = v;
            likecheck = v.findViewById(R.id.likeQuo);
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/new_qbc.ttf");
        }

        public void setQuote(String Quote) {
            TextView quot = v.findViewById(R.id.QuotesText);
            quot.setTypeface(typeface);
            quot.setText(Quote);
        }

        public void shareQuote(final String Quote) {
            final Button shareQuote;
            shareQuote = v.findViewById(R.id.sharequote);

            shareQuote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sharing goes on right after this call, whether or not a permission request
                    // was raised, unless the image below could not be saved.
                    checkPermissions();

                    TextView quoteText = Providerclass.this.v.findViewById(R.id.QuotesText);
                    // Drawing caching is switched on so getDrawingCache yields the text view as it
                    // is currently drawn, with the card's typeface and line wrapping, for use as
                    // the foreground image.
                    quoteText.setDrawingCacheEnabled(true);
                    Bitmap textImage = Bitmap.createBitmap(quoteText.getDrawingCache());
                    // The background is decoded from resources again on every tap and then
                    // stretched to the display size in combineImages.
                    Bitmap backgroundImage = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.q_back);
                    Bitmap mergedImage = combineImages(backgroundImage, textImage);
                    final Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
                    // Use bounce interplator at the amplitude 0.1 and frequency 20

                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 20);
                    myAnim.setInterpolator(interpolator);
                    shareQuote.startAnimation(myAnim);

                    // Each tap adds another image to the media store. The returned string is
                    // parsed into the Uri attached below; null means it was not saved.
                    String pathofBmp = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                            mergedImage, "Image Description", null);
                    if (pathofBmp == null) {
                        return;
                    }
                    // The store returns a content string, and the share intent carries it as
                    // EXTRA_STREAM alongside a text line ending in the share_link string.
                    Uri bmpUri = Uri.parse(pathofBmp);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    String link = fav_quote.this.getString(R.string.share_link);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out our app at:\n" + link);
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                }
            });
        }


        public void onCopyQuote(final String quote) {
            final Button quoteCopy;
            quoteCopy = v.findViewById(R.id.quoteCopy);
            quoteCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clipboard and clip are kept in the screen's fields, so a copy from any
                    // row replaces the previous one.
                    clipQuote = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    dataQuote = ClipData.newPlainText("Caption", quote);
                    clipQuote.setPrimaryClip(dataQuote);

                    Toast.makeText(getActivity(), "Quote copied", Toast.LENGTH_SHORT).show();
                    final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                    // Use bounce interpolator with amplitude 0.2 and frequency 20
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    quoteCopy.startAnimation(myAnim);
                }
            });

        }
        public void onLikeQuote(final Quote quote) {

            likecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Rebuilt on each change, so the path uses the FirebaseAuth value current when
                    // the box is tapped.
                    h_2 mdatabase = k.b().a("users").a(FirebaseAuth.getInstance().a().h())
                            .a("favourite").a("quote");
                    // setLike leaves the box unchecked, so the first tap checks it and writes null
                    // under getKey(), removing the quote; tapping again unchecks it and writes the
                    // Quote back under that same key.
                    if (isChecked) {
//                                Remove From the favourite List
                        mdatabase.a(quote.getKey()).a((Object) null);
                        likecheck.setBackgroundResource(R.drawable.fav_border);
                        Toast.makeText(getContext(), "Remove from Favourite", Toast.LENGTH_SHORT).show();
                    } else {
                        mdatabase.a(quote.getKey()).a(quote);
                        likecheck.setBackgroundResource(R.drawable.favorite);
                    }
                }
            });
        }



        // Unchecked with no listener yet, so a recycled row starts as a favourite again.
        public void setLike() {
            likecheck.setOnCheckedChangeListener(null);
            likecheck.setChecked(false);
            likecheck.setBackgroundResource(R.drawable.favorite);
        }



        /**
         * Runs on every share tap before the image is built, and returns without waiting for any
         * answer.
         */
        public void checkPermissions() {
            // Permissions that are not granted yet
            List<String> permissions = new ArrayList<String>();

            // Adds the permissions into the list of needed permissions
            for (String permission : REQUIRED_SDK_PERMISSIONS) {
                // A permission is collected whenever its check result is anything other than
                // PERMISSION_GRANTED.
                if (b.i.b.a_2.a(getContext(), permission) != PackageManager.PERMISSION_GRANTED)
                    permissions.add(permission);
            }

            // Check for permissions in the list
            if (!permissions.isEmpty()) {
                // Request for the permission array needed to run the app
                String[] params = permissions.toArray(new String[permissions.size()]);
                b.i.a.b_2.a(getActivity(), params, REQUEST_CODE_ASK_PERMISSIONS);
            }

            // Create an array of permissions to be passed to the callback function
            else {
                // Fill is used to place 0 to all positions in the array
                int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
                Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
                // This is the holder's own method, called directly, not a result delivered by the
                // system.
                onRequestPermissionsResult(REQUEST_CODE_ASK_PERMISSIONS, REQUIRED_SDK_PERMISSIONS, grantResults);
            }
        }
        /**
         * Handles the permission results once every permission is granted.
         *
         * @param requestCode  The REQUEST_CODE_ASK_PERMISSIONS constant
         * @param permissions  Permissions that were checked
         * @param grantResults Indication if permission is allowed or not
         */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            switch (requestCode) {
                case REQUEST_CODE_ASK_PERMISSIONS:
                    // For each permission involve
                    for (int index = permissions.length - 1; index >= 0; --index) {
                        if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }
                    // Reached only when every checked entry is granted.
                    jO.a(new Class[0]);
                    break;
            }
        }

        /**
         * Draws text over background on a canvas the size of the display. background is stretched
         * to fill it whatever its aspect ratio, while text keeps its own size.
         */
        public Bitmap combineImages(Bitmap background, Bitmap text) {
            // On a 1080 by 1920 display the canvas is 1080 by 1920 ARGB_8888, about 8.3 million
            // bytes, and both sizes are read again on every call.
            int display_width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            int display_height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
            Bitmap scaledBackground = Bitmap.createScaledBitmap(background, display_width, display_height, true);
            Bitmap cs = Bitmap.createBitmap(display_width, display_height, Bitmap.Config.ARGB_8888);

            Canvas comboImage = new Canvas(cs);

            comboImage.drawBitmap(scaledBackground, 0, 0, null);
            // The text is drawn at its own size with its left edge at x 100 and its top two fifths
            // down; for a height of 1920, 1920 * 2 / 5 gives y 768 in integer arithmetic, and
            // anything past the canvas edge is cut off.
            comboImage.drawBitmap(text, 100, display_height * 2 / 5, null);

            return cs;
        }
    }
}
