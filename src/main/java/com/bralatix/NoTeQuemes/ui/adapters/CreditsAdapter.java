package com.bralatix.NoTeQuemes.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.model.Question;

import java.util.ArrayList;

/**
 * Credits list. Each item supplies a section title through b() and a row with title, author,
 * link and an image.
 */
public final class CreditsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements a.a.a.a.a.a {
    private ArrayList<Question> items;

    private LayoutInflater inflater;

    public CreditsAdapter(Context context, ArrayList<Question> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long a(int position) {
        return items.get(position).id;
    }

    // VINCULACIÓN ENTRE SECCIONES Y ITEMS DENTRO
    @Override
    public final RecyclerView.ViewHolder a(ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_seccion_credito, parent, false);
        return new SectionHolder(view);
    }

    // VINCULACIÓN ENTRE HOLDERS Y VISTAS
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_credito, parent, false);
        return new CreditHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates CreditHolder, so this cast holds for rows.
        final CreditHolder creditHolder = (CreditHolder) holder;
        creditHolder.title.setText(items.get(position).title);
        creditHolder.author.setText(items.get(position).author);
        creditHolder.link.setText(items.get(position).link);
        // Glide
        Uri.Builder builder = new Uri.Builder();

        // The image path is NoTeQuemes/Imagenes/Creditos/<image>.png on a fixed host, so image "sol"
        // gives sol.png. appendPath encodes the segment, so a slash in image becomes %2F rather
        // than a subdirectory.
        builder.
                scheme("http").
                authority("www.app-host.example").
                appendPath("NoTeQuemes").
                appendPath("Imagenes").
                appendPath("Creditos").
                appendPath(items.get(position).image + ".png");

        String uri = builder.build().toString();

        Glide.with(creditHolder.image.getContext())
                .load(uri)
                .centerCrop().into(creditHolder.image);


    }

    @Override
    public final void b(RecyclerView.ViewHolder holder, int position) {
        // Section headers use the item's section, while its row shows title, author and link.
        final SectionHolder sectionHolder = (SectionHolder) holder;
        sectionHolder.title.setText(items.get(position).section);
    }

    public final class CreditHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView author;
        TextView link;
        ImageView image;

        public CreditHolder(View view) {
            super(view);

            this.title = (TextView) view.findViewById(R.id.titulo_credito);
            this.author = (TextView) view.findViewById(R.id.autor_credito);
            this.link = (TextView) view.findViewById(R.id.link_credito);
            this.image = (ImageView) view.findViewById(R.id.img_credito);
        }
    }

    static final class SectionHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public SectionHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.seccion_credito);
        }
    }
}
