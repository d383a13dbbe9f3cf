package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import org.json.*;

/**
 * Replacement of the Airtable service: a table is the file TableName.tsv in the folder that the
 * system property spreadsheet.folder names (by default the samples in stubs/tables), a header
 * "id, createdTime, field names", then a record a line, tab-separated. A table that can't be
 * read, or a column it lacks, is answered with 404 and empty results.
 */
public class Spreadsheet implements Component {
    private String tableName;

    public Spreadsheet(ComponentContainer container) {
    }

    public void TableName(String tableName) {
        this.tableName = tableName;
    }

    private List<String[]> table() {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("spreadsheet.folder", "stubs/tables"), tableName + ".tsv"))) {
                rows.add(line.split("\t", -1));
            }
            return rows;
        } catch (IOException e) {
            return null;
        }
    }

    public void GetAllRows() throws JSONException {
        List<String[]> table = table();
        JSONArray records = new JSONArray();
        for (int row = 1; table != null && row < table.size(); row++) {
            JSONObject fields = new JSONObject();
            for (int field = 2; field < table.get(0).length; field++) {
                fields.put(table.get(0)[field], table.get(row)[field]);
            }
            records.put(new JSONObject().put("id", table.get(row)[0]).put("createdTime", table.get(row)[1]).put("fields", fields));
        }
        EventDispatcher.dispatchEvent(this, "GotAllRows", table == null ? 404 : 200, table == null ? "" : records.toString(), records.length());
    }

    public void GetColumn(String column) {
        List<String[]> table = table();
        int field = table == null ? -1 : Arrays.asList(table.get(0)).indexOf(column);
        List<String> values = new ArrayList<>(), rowIds = new ArrayList<>(), createdTimes = new ArrayList<>();
        for (int row = 1; field >= 2 && row < table.size(); row++) {
            values.add(table.get(row)[field]);
            rowIds.add(table.get(row)[0]);
            createdTimes.add(table.get(row)[1]);
        }
        EventDispatcher.dispatchEvent(this, "GotColumn", field < 2 ? 404 : 200, values, rowIds, createdTimes);
    }
}
