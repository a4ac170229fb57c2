package com.ixtetia.timeclock;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixtetia.enums.PaymentMethod;
import com.ixtetia.models.Announcement;
import com.ixtetia.models.Costing;
import com.ixtetia.models.TimeClockEmployee;
import com.zalnevan.fragments.bankaccount.BankAccountViewModel;
import com.zalnevan.fragments.compliance.ComplianceRepository;
import com.zalnevan.fragments.utils.AnnouncementService;
import com.zalnevan.fragments.utils.FileUtils;

import fc.a_2;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import rb.p_2;

/**
 * One class serves four callback interfaces. The meaning and type of first, second and third
 * depend on the entry point used and, for a(), on index.
 */
public final class TimeClockDispatchCallback implements p_2, rb.i_2, MaterialDialog.d, j5.l_2.a_2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    public TimeClockDispatchCallback(int index, Object first, Object second, Object third) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Builds an event from each cursor row and adds it to the list.
    @Override
    public final Object apply(Object obj) {
        // For this entry point the fields must be, in order, the event store, the output list and
        // the event context. Other uses of the class pass different types, and those fail these
        // casts.
        j5.l_2 eventStore = (j5.l_2) this.first;
        List events = (List) this.second;
        e5.k_2 eventContext = (e5.k_2) this.third;
        Cursor cursor = (Cursor) obj;
        b5.b_2 defaultEncoding = j5.l_2.w;
        // Throws NullPointerException at once if the store is null.
        eventStore.getClass();
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // A non-zero column 7 means the payload bytes sit in column 5 of this row. Otherwise
            // they are queried from event_payloads by event id, ordered by sequence_num.
            boolean inlinePayload = cursor.getInt(7) != 0;
            e5.a_2.a_3 builder = new e5.a_2.a_3();
            builder.f = new HashMap();
            String string = cursor.getString(1);
            // A null transport name aborts the whole call. Rows already added to the list stay
            // there.
            if (string == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.a = string;
            builder.d = cursor.getLong(2);
            builder.e = cursor.getLong(3);
            if (inlinePayload) {
                String encodingName = cursor.getString(4);
                // A null encoding column falls back to j5.l_2.w.
                builder.c(new e5.f_2(encodingName == null ? j5.l_2.w : new b5.b_2(encodingName), cursor.getBlob(5)));
            } else {
                String encodingName = cursor.getString(4);
                builder.c(new e5.f_2(encodingName == null ? j5.l_2.w : new b5.b_2(encodingName), (byte[]) j5.l_2.N(eventStore.c().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new g9.b_2(7))));
            }
            // Column 6 is optional. When it is null, builder.b keeps its default.
            if (!cursor.isNull(6)) {
                builder.b = cursor.getInt(6);
            }
            e5.a_2 event = builder.b();
            events.add(new j5.b_2(eventId, eventContext, event));
        }
        // Always returns null; the result is what was appended to the list.
        return null;
    }

    @Override
    public final void h(ec.d.a_2 emitter) {
        // The fields are the repository and then two strings, passed in this order.
        ComplianceRepository.subscribeIndividualCompliance((ComplianceRepository) this.first, (String) this.second, (String) this.third, emitter);
    }

    @Override
    public final void a(a_2.a_3 emitter) {
        // In case 0, second is the fragment and third the costing. Cases 2, 3, 4 and any unknown
        // index share the temp-file branch.
        switch (this.index) {
            case 0:
                ChangeDutiesFragment.emitRoles((TimeClockEmployee.AvailableProject) this.first, (Costing) this.third, (ChangeDutiesFragment) this.second, emitter);
                return;
            case 1:
                BankAccountViewModel.emitLogoForBsb((PaymentMethod) this.first, (BankAccountViewModel) this.second, (String) this.third, emitter);
                return;
            case 2:
            case 3:
            case 4:
            default:
                FileUtils.Companion.resolveTempFileFor((InputStream) this.first, (Context) this.second, (String) this.third, emitter);
                return;
            case 5:
                AnnouncementService.enqueueAnnouncementAttachments((Announcement) this.first, (AnnouncementService) this.second, (DownloadManager) this.third, emitter);
                return;
        }
    }
}
