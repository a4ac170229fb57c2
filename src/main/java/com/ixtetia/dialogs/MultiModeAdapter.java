/*
 * Bundles several unrelated callbacks into one object whose int mode picks the branch each
 * interface method runs: apply handles modes 2 to 5 plus a fallback, b handles modes 8 to 10 plus
 * a fallback, d handles mode 6 plus a fallback, and onClick ignores the mode. Nothing but mode is
 * stored, so calls do not affect each other. The mode-2 query branch creates a separate mode-4
 * instance and passes it along with its cursor. Any mode a method does not list falls to that
 * method's default branch, so an unexpected mode gives a different behaviour rather than an error.
 */
package com.ixtetia.dialogs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import b5.b_2;
import b5.e_2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import e5.c_2;
import e5.k_2;

import e9.d;

import j5.l_2;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import p9.f_2;

import r8.a0_2;
import r8.n_2;

public final class MultiModeAdapter implements MaterialDialog.SingleButtonCallback, l_2.a_2, f_2.a_2, s8.a_2.a_3, e_2 {
    // Selects which behaviour each callback method performs.
    public final int mode;

    public MultiModeAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * The argument's runtime type must suit the branch (SQLiteDatabase for 2, Throwable for 3,
     * Cursor for 4 and 5, a0_2 otherwise), or the cast throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                b_2 unused = l_2.w;
                // The join keeps only transport contexts that at least one event row points to,
                // and distinct drops repeats when several events share a context; the cursor and a
                // new mode-4 adapter, whose apply reads such cursors, go to l_2.N, and its result
                // is cast to List.
                return (List) l_2.N(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new MultiModeAdapter(4));
            }
            case 3: {
                Throwable th = (Throwable) obj;
                b_2 unused = l_2.w;
                // Never returns normally: the cause is wrapped so the caller sees a
                // SynchronizationException carrying the timeout message.
                throw new SynchronizationException("Timed out while trying to open db.", th);
            }
            case 4: {
                Cursor cursor = (Cursor) obj;
                b_2 unused = l_2.w;
                ArrayList arrayList = new ArrayList();
                // Columns are read by position, matching the SELECT built in mode 2: index 1 is
                // backend_name, 2 is priority and 3 is extras, while index 0 (_id) is not read.
                while (cursor.moveToNext()) {
                    c_2.a_2 builder = k_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(m5.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null extras column stays null; otherwise it is Base64-decoded with the
                    // DEFAULT flag, and malformed text throws IllegalArgumentException.
                    builder.b = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.a());
                }
                return arrayList;
            }
            case 5:
                // Advances the cursor one row and returns whether a row was there, boxed as a
                // Boolean.
                return ((Cursor) obj).moveToNext();
            default: {
                a0_2 report = (a0_2) obj;
                // These getClass calls only fail fast with NullPointerException when the field is
                // null; their results are not used.
                v8.a_2.b.getClass();
                d encoder = s8.a_2.a;
                encoder.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    // The report and the StringWriter go to encoder.a; an IOException from it is
                    // dropped, and the text written so far, possibly empty, is still returned as
                    // UTF-8 bytes.
                    encoder.a(report, stringWriter);
                } catch (IOException unused) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    /**
     * Reads one value from the JSON stream; modes 8 and 10 parse an object here, while mode 9 and
     * every other mode hand the reader to static methods of s8.a_2.
     */
    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        switch (this.mode) {
            case 8: {
                d encoder = s8.a_2.a;
                jsonReader.beginObject();
                String fileName = null;
                byte[] contents = null;
                // Keys are matched by exact name; unknown keys are skipped with skipValue so the
                // reader stays aligned, and a repeated key overwrites the earlier value.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Decoded with the NO_WRAP flag; text that is not valid Base64 throws
                            // IllegalArgumentException.
                            contents = Base64.decode(jsonReader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        fileName = jsonReader.nextString();
                        if (fileName == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                jsonReader.endObject();
                // Each missing name is appended with a leading space, so an object with only
                // filename fails with "Missing required properties: contents", and one with
                // neither gives "Missing required properties: filename contents".
                String missing = "";
                if (fileName == null) {
                    missing = missing.concat(" filename");
                }
                if (contents == null) {
                    missing = missing.concat(" contents");
                }
                if (missing.isEmpty()) {
                    return new r8.f_2(fileName, contents);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            case 9:
                return s8.a_2.b(jsonReader);
            case 10: {
                d encoder = s8.a_2.a;
                n_2.a_2 builder = new n_2.a_2();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    // Fills the builder one key at a time; a key absent from the object leaves
                    // that builder field at its prior value when builder.a is called.
                    switch (nextName) {
                        case "name": {
                            String name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.c = name;
                            break;
                        }
                        case "size":
                            builder.b = jsonReader.nextLong();
                            break;
                        case "uuid": {
                            // The uuid arrives Base64 text (NO_WRAP); its bytes are turned back
                            // into a String using the charset a0_2.a.
                            byte[] uuidBytes = Base64.decode(jsonReader.nextString(), 2);
                            builder.d = new String(uuidBytes, a0_2.a);
                            break;
                        }
                        case "baseAddress":
                            builder.a = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.a();
            }
            default:
                return s8.a_2.a(jsonReader);
        }
    }

    /**
     * Returns a short descriptor string, where the empty string means no case applied.
     */
    @Override
    public final String d(Context context) {
        switch (this.mode) {
            case 6:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // The target SDK level as decimal text, so 33 becomes "33"; a null ApplicationInfo
                // gives "".
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            default:
                int sdkInt = Build.VERSION.SDK_INT;
                // Checks run in a fixed order and the first match wins, so a device that reports
                // both the television and the watch feature yields "tv".
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                // The automotive feature is only queried from API 23 and the embedded one from API
                // 26, so on API 24 a device with only the embedded feature returns "".
                if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                return (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
        }
    }

    /**
     * Closes the dialog for any button, whatever the mode.
     */
    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }
}
