/*
 * Converts eight-digit yyyyMMdd strings to MM/dd or yyyy-MM-dd display forms; a string that fails
 * to parse prints its stack trace and yields an empty string.
 */
package com.garteren.uav.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String formatDateToMD(String dateString) {
        // Formatters are created per call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd");

        String formattedDate = "";
        try {
            Date date = inputFormat.parse(dateString);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Same parsing as formatDateToMD, but keeps the year in the output.
     */
    public static String formatDateToYMD(String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        String formattedDate = "";
        try {
            Date date = inputFormat.parse(dateString);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }
}
