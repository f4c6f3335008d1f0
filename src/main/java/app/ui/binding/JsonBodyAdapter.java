/*
 * Chooses its behaviour by kind around one delegate object that each method casts to the type it
 * needs. a() either wraps a delegate converter's result in an Optional or parses a response body
 * as JSON with a Gson TypeAdapter. c() builds a label from a string array, while d() and n() read
 * the delegate as a view and as an object with two fields.
 */
package app.ui.binding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.google.gson.TypeAdapter;

import j$.util.Optional;

import java.io.IOException;
import java.nio.charset.Charset;

import y2.a_2;

public final class JsonBodyAdapter implements a_2, rc.k_2, S3.a_2, ya.b_2 {
    // Selects the role of this instance: 1 wraps a converter result in an Optional,
    // 2 reads JSON from a response body, 4 formats month labels.
    public final int kind;
    public final Object delegate;

    public JsonBodyAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Requires twelve or more labels so that c() can index 0 to 11; a null or shorter array is
     * rejected here rather than failing later inside c().
     */
    public JsonBodyAdapter(CharSequence[] labels) {
        kind = 4;
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.delegate = labels;
    }

    public JsonBodyAdapter(com.google.gson.i_2 gson, TypeAdapter delegate) {
        kind = 2;
        this.delegate = delegate;
    }

    @Override
    public Object a(Object value) throws IOException {
        switch (kind) {
            case 1: {
                yb.B_2 body = (yb.B_2) value;
                return Optional.ofNullable(((rc.k_2) delegate).a(body));
            }
            default: {
                yb.B_2 body = (yb.B_2) value;
                // The reader is built once and cached in body.a_3, so a repeated call on the same
                // body reuses it; when the content type yields no charset, db.a_2.a is used.
                yb.A_2 reader = body.a_3;
                if (reader == null) {
                    Mb.k_2 source = body.e();
                    yb.q_2 contentType = body.c();
                    Charset charset = contentType != null ? contentType.a(db.a_2.a) : null;
                    if (charset == null) charset = db.a_2.a;
                    reader = new yb.A_2(source, charset);
                    body.a_3 = reader;
                }
                g8.b_2 jr = new g8.b_2(reader);
                jr.b = false;
                try {
                    Object o = ((TypeAdapter) delegate).read(jr);
                    // Any N() result other than 10 after the read throws, so content left over
                    // after the value makes the call fail.
                    if (jr.N() != 10) {
                        throw new com.google.gson.o_2("JSON document was not fully consumed.");
                    }
                    return o;
                } finally {
                    // The body is closed even when reading throws, so it cannot be read again
                    // after a() returns.
                    body.close();
                }
            }
        }
    }

    @Override
    public CharSequence c(xa.b_2 time) {
        // The index is z - 1, so z = 3 and y = 7 give labels[2] followed by " 7"; z = 0 throws
        // ArrayIndexOutOfBoundsException.
        return new SpannableStringBuilder()
                .append(((CharSequence[]) delegate)[time.a.z - 1])
                .append(" ")
                .append(String.valueOf(time.a.y));
    }

    @Override
    public View d() {
        return (TextView) delegate;
    }

    @Override
    public Object n() {
        Db.i_2 controller = (Db.i_2) this.delegate;
        return new x3.h_2((Q5.j) controller.c, (Z3.e_2) controller.d);
    }
}
