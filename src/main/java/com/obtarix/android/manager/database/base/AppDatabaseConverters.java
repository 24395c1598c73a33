/*
 * Room type converters that store list-valued entity fields as single text columns and rebuild the
 * lists on read. String lists and model lists delegate to JavaUtils, and the model lists also pass
 * a Type built from a Gson TypeToken. Weekday lists use their own format: day and occurrence
 * joined by "#@", entries joined by "~~". Each reader must accept exactly what its paired writer
 * produces, so changing one side means changing the other and any data already stored.
 */
package com.obtarix.android.manager.database.base;

import androidx.room.TypeConverter;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.bookings.MultiSvcSiblingBooking;
import com.obtarix.android.manager.models.bookings.Weekday;
import com.obtarix.android.manager.models.customers.EmailModel;
import com.obtarix.android.manager.models.customers.NoteModel;
import com.obtarix.android.manager.models.customers.PhoneNumberModel;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppDatabaseConverters {
    @TypeConverter
    public List<String> storedStringToStringList(String value) {
        return JavaUtils.stringToStringList(value);
    }

    @TypeConverter
    public String stringListToStoredString(List<String> list) {
        return JavaUtils.stringListToString(list);
    }

    @TypeConverter
    public List<Weekday> storedStringToWeekdayList(String value) {
        if(JavaUtils.isEmpty(value)) {
            return null;
        }

        List<Weekday> weekdays = new ArrayList<>();
        List<String> daysAndOccurrences = storedStringToStringList(value);
        if(JavaUtils.isNotEmpty(daysAndOccurrences)) {
            for(String item : daysAndOccurrences) {
                List<String> daysAndOccurrence = Arrays.asList(item.split("#@"));
                Weekday weekday = new Weekday(daysAndOccurrence.get(0), Integer.parseInt(daysAndOccurrence.get(1)));
                weekdays.add(weekday);
            }
        }
        return weekdays;
    }

    @TypeConverter
    public String weekdayListToStoredString(List<Weekday> weekdays) {
        String daysAndOccurrences = "";
        if(JavaUtils.isNotEmpty(weekdays)) {
            int size = weekdays.size();
            for(int x=0;x<size;x++) {
                Weekday weekday = weekdays.get(x);
                daysAndOccurrences += weekday.getDay() + "#@" + weekday.getOcurrence() + (x<size-1 ? "~~" : "");
            }
        }
        return daysAndOccurrences;
    }

    /**
     * Hands JavaUtils.stringToList the stored text plus a Type taken from an anonymous TypeToken
     * subclass; each model-list reader below follows the same shape.
     */
    @TypeConverter
    public List<PaymentModel> storedStringToPaymentModelList(String value) {
        java.lang.reflect.Type listType = new TypeToken<PaymentModel>(){}.getType();
        return JavaUtils.stringToList(value, listType);
    }

    @TypeConverter
    public String paymentModelListToStoredString(List<PaymentModel> list) {
        return JavaUtils.listToString(list);
    }

    @TypeConverter
    public List<MultiSvcSiblingBooking> storedStringToMultiSvcSiblingBookingList(String value) {
        java.lang.reflect.Type listType = new TypeToken<MultiSvcSiblingBooking>(){}.getType();
        return JavaUtils.stringToList(value, listType);
    }

    @TypeConverter
    public String multiSvcSiblingBookingListToStoredString(List<MultiSvcSiblingBooking> list) {
        return JavaUtils.listToString(list);
    }

    @TypeConverter
    public List<EmailModel> storedStringToEmailModelList(String value) {
        java.lang.reflect.Type listType = new TypeToken<EmailModel>(){}.getType();
        return JavaUtils.stringToList(value, listType);
    }

    @TypeConverter
    public String emailModelListToStoredString(List<EmailModel> list) {
        return JavaUtils.listToString(list);
    }

    @TypeConverter
    public List<PhoneNumberModel> storedStringToPhoneNumberModelList(String value) {
        java.lang.reflect.Type listType = new TypeToken<PhoneNumberModel>(){}.getType();
        return JavaUtils.stringToList(value, listType);
    }

    @TypeConverter
    public String phoneNumberModelListToStoredString(List<PhoneNumberModel> list) {
        return JavaUtils.listToString(list);
    }

    @TypeConverter
    public List<NoteModel> storedStringToNoteModelList(String value) {
        java.lang.reflect.Type listType = new TypeToken<NoteModel>(){}.getType();
        return JavaUtils.stringToList(value, listType);
    }

    @TypeConverter
    public String noteModelListToStoredString(List<NoteModel> list) {
        return JavaUtils.listToString(list);
    }

}
