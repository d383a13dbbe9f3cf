package com.google.appinventor.components.runtime;

import java.nio.file.*;
import java.util.*;
import org.json.*;

/**
 * Replacement of the Airtable service: a table is TableName.tsv in the folder named by the property
 * spreadsheet.folder (by default stubs/tables), with the header "id, createdTime, fields". A missing
 * table or column gets 404 and no rows.
 */
public class Spreadsheet implements Component {
    private String tableName;

    /**
     * The container is ignored here, whereas an App Inventor component's constructor passes it to
     * its superclass so the component joins the form.
     */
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
        } catch (java.io.IOException e) {
            rows.add(new String[0]);
        }
        return rows;
    }

    public void GetAllRows() throws JSONException {
        List<String[]> table = table();
        String[] header = table.get(0);
        JSONArray records = new JSONArray();
        for (String[] row : table.subList(1, table.size())) {
            JSONObject fields = new JSONObject();
            for (int field = 2; field < header.length; field++) {
                fields.put(header[field], row[field]);
            }
            records.put(new JSONObject().put("id", row[0]).put("createdTime", row[1]).put("fields", fields));
        }
        EventDispatcher.dispatchEvent(this, "GotAllRows", header.length > 0 ? 200 : 404, records.toString(), records.length());
    }

    public void GetColumn(String column) {
        List<String[]> table = table();
        int field = Arrays.asList(table.get(0)).indexOf(column);
        List<String> values = new ArrayList<>(), rowIds = new ArrayList<>(), createdTimes = new ArrayList<>();
        for (String[] row : table.subList(field < 2 ? table.size() : 1, table.size())) {
            values.add(row[field]);
            rowIds.add(row[0]);
            createdTimes.add(row[1]);
        }
        EventDispatcher.dispatchEvent(this, "GotColumn", field < 2 ? 404 : 200, values, rowIds, createdTimes);
    }
}
