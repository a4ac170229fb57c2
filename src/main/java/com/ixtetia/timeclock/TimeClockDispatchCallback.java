/*
 * Bundles several unrelated RxJava sources and a cursor row mapper in one object, and each entry
 * point reads its three untyped slots differently. apply drains a cursor of persisted transport
 * events into a list supplied by the caller, loading payloads that are not stored in the row
 * through the event store's private reader. The Observable subscribe starts an individual
 * compliance lookup. The Single subscribe uses index to choose a role update, a logo lookup, a
 * temporary file copy or an attachment download, and relays the result to the emitter. Nothing
 * runs until the matching entry point is called.
 */
package com.ixtetia.timeclock;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.ixtetia.enums.PaymentMethod;
import com.ixtetia.models.Announcement;
import com.ixtetia.models.Costing;
import com.ixtetia.models.TimeClockEmployee;
import com.zalnevan.fragments.bankaccount.BankAccountViewModel;
import com.zalnevan.fragments.compliance.ComplianceRepository;
import com.zalnevan.fragments.utils.AnnouncementService;
import com.zalnevan.fragments.utils.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * One class serves several callbacks. The meaning and type of first, second and third
 * depend on the entry point used and, for subscribe(SingleEmitter), on index.
 */
public final class TimeClockDispatchCallback implements SingleOnSubscribe, ObservableOnSubscribe {
    /**
     * Only subscribe(SingleEmitter) reads this; apply and subscribe(ObservableEmitter) ignore it.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * No argument is checked here; a wrong type shows up as ClassCastException when an entry point
     * runs.
     */
    public TimeClockDispatchCallback(int index, Object first, Object second, Object third) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Builds an event from each cursor row and adds it to the list (SQLiteEventStore's loadEvents
    // row mapping; its Function interface is package-private, so this is a plain method).
    public final Object apply(Object obj) {
        // For apply, first is the store, second is the list that rows are appended to, and third
        // is the transport context stamped on every event.
        SQLiteEventStore eventStore = (SQLiteEventStore) this.first;
        List events = (List) this.second;
        TransportContext eventContext = (TransportContext) this.third;
        Cursor cursor = (Cursor) obj;
        Encoding defaultEncoding = Encoding.of("proto");
        // Throws NullPointerException if the store is null, before any row is consumed.
        eventStore.getClass();
        // Reads from the cursor's current position to its end and does not close the cursor.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Column 7 is a flag: any non-zero value means the payload bytes are in column 5 of
            // this row.
            boolean inlinePayload = cursor.getInt(7) != 0;
            EventInternal.Builder builder = EventInternal.builder();
            String transportName = cursor.getString(1);
            // A missing transport name aborts the whole mapping, and events added for earlier rows
            // stay in the list.
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.setTransportName(transportName);
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            if (inlinePayload) {
                String encodingName = cursor.getString(4);
                // A null encoding column falls back to the protobuf encoding.
                builder.setEncodedPayload(new EncodedPayload(encodingName == null ? defaultEncoding : Encoding.of(encodingName), cursor.getBlob(5)));
            } else {
                // Example: a row whose column 7 is 0 takes this branch and fetches its bytes by
                // the id in column 0.
                String encodingName = cursor.getString(4);
                builder.setEncodedPayload(new EncodedPayload(encodingName == null ? defaultEncoding : Encoding.of(encodingName), readPayload(eventStore, eventId)));
            }
            // Column 6 is optional. When it is null, the code keeps its default.
            if (!cursor.isNull(6)) {
                builder.setCode(cursor.getInt(6));
            }
            EventInternal event = builder.build();
            events.add(PersistedEvent.create(eventId, eventContext, event));
        }
        // The result is carried by the list, not by the return value.
        return null;
    }

    // The payload rows of an event, joined in sequence_num order. SQLiteEventStore.readPayload is
    // private, so it is reached by reflection; its own exceptions are rethrown unwrapped.
    private static byte[] readPayload(SQLiteEventStore eventStore, long eventId) {
        try {
            // The method is looked up again on every call, once per event whose payload is stored
            // outside the row.
            Method method = SQLiteEventStore.class.getDeclaredMethod("readPayload", long.class);
            method.setAccessible(true);
            return (byte[]) method.invoke(eventStore, eventId);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // Checked exceptions and errors thrown inside readPayload come back wrapped in
            // IllegalStateException.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible readPayload method also ends as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Here first is the repository, and second and third are strings; index is ignored.
        ComplianceRepository.subscribeIndividualCompliance((ComplianceRepository) this.first, (String) this.second, (String) this.third, emitter);
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Example: index 0 updates roles with the project in first, the fragment in second and the
        // costing in third. Index 3 copies the stream in first into a temporary file using the
        // context in second and the string in third.
        switch (this.index) {
            case 0:
                ((ChangeDutiesFragment) this.second).updateRoles((TimeClockEmployee.AvailableProject) this.first, (Costing) this.third).subscribe(emitter::onSuccess, emitter::onError);
                return;
            case 1:
                BankAccountViewModel.emitLogoForBsb((PaymentMethod) this.first, (BankAccountViewModel) this.second, (String) this.third, emitter);
                return;
            case 2:
            case 3:
            case 4:
            default:
                FileUtils.Companion.createTemporaryFileFor((Context) this.second, (InputStream) this.first, (String) this.third).subscribe(emitter::onSuccess, emitter::onError);
                return;
            case 5:
                ((AnnouncementService) this.second).downloadAnnouncementAttachments((DownloadManager) this.third, (Announcement) this.first).subscribe(emitter::onSuccess, emitter::onError);
                return;
        }
    }
}
