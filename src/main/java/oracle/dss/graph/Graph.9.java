package oracle.dss.graph;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import oracle.dss.dataView.Dataview;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class Graph extends Dataview implements UIGraph {
    
    // image size and font resizing parameters
    private static int imageHeight = 400;
	private static int imageWidth  = 400;
	private float fontRatio;

    // private font size instance variables
    private int titleFontSize;
    private int subtitleFontSize;
    private int footnoteFontSize;
    private int o1TickLabelFontSize;             
    private int x1TickLabelFontSize;             
    private int y1TickLabelFontSize;             
    private int y2TickLabelFontSize;             
    private int zTickLabelFontSize;              
    private int legendTextFontSize;              
    private int o1TitleFontSize;                 
    private int x1TitleFontSize;                 
    private int y1TitleFontSize;                 
    private int y2TitleFontSize;                 
    private int zTitleFontSize;                  
    private int markerTextFontSize;              
    private int pieLabelFontSize;                
    private int sliceLabelFontSize;              
    private int ringTLabelFontSize;              

    //////// XML creation methods ////////////

    /**
     * Create the LocalXMLDataSource given a relational XML spec.
     */
    protected LocalXMLDataSource
        createLocalRelationalDataSource(ContainerNode localXMLSpec)
    {
        //property: RowKeyCount, optional, defaults to count of unique keys
        //property: ColumnKeyCount, optional, defaults to count of unique keys
        //Row: zero or more rows of data
        //    property: rowKey, required
        //    property: columnKey, required
        //    property: dataValue, required,
        //               empty string indicates optional null value
        
            // 
            // parse row, column counts; if supplied, they constrain allocation
            // check for 0 keys
            //
        int colCount = 0;
        int rowCount = 0;
        int holeCount = 0;
        PropertyNode prop = localXMLSpec.getProperty("RowKeyCount");
        if (prop != null) {
            rowCount = prop.getValueAsInteger();
            if (rowCount < 1) {
                getErrorHandler().log("row count less than 1", getClass().getName(), "createLocalRelationalDataSource");
                return null;
            }
        }
        prop = localXMLSpec.getProperty("ColumnKeyCount");
        if (prop != null) {
            colCount = prop.getValueAsInteger();
            if (colCount < 1) {
                getErrorHandler().log("column count less than 1", getClass().getName(), "createLocalRelationalDataSource");
                return null;
            }
        }
            //
            // data structures for allocation
            //
        int nextRowKeyIndex = 0;
        int nextColKeyIndex = 0;
        Hashtable rowKeyHash = new Hashtable();  // map from row key to row key index
        Hashtable colKeyHash = new Hashtable();  // map from col key to col key index
        Hashtable cellKeyHash = new Hashtable(); // map from "row, col" key to data value
        Vector rowKeys = new Vector(); // ordered collection of row keys from XML spec
        Vector colKeys = new Vector(); // ordered collection of col keys from XML spec
        String rowKey = null;
        Double dataValue = null;
        String colKey = null;
        String cellKey = null;
        BaseObjectNode rowNode = null;
        String bvalues = "";
        String dValue = null;
            //
            // loop over "Row" objects
            //
        Enumeration rows = localXMLSpec.getContainedObject("Row");
        while (rows.hasMoreElements()) {
            rowNode = (ObjectNode)rows.nextElement();
            if (rowNode != null) {
                //
                // get row key and, if necessary, allocate a row key index
                //
                try {
                    rowKey = rowNode.getPropertyValueAsString("rowKey");
                }
                catch (NoSuchPropertyException e) {
                    getErrorHandler().error(e, getClass().getName(), "createLocalRelationDataSource");
                    rowKey = "";
                }
                if (!rowKeyHash.containsKey(rowKey)) {
                    rowKeyHash.put(rowKey, new Integer(nextRowKeyIndex++));
                    rowKeys.addElement(rowKey);
                }
                //
                // get col key and, if necessary, allocate a col key index
                //
                try {
                    colKey = rowNode.getPropertyValueAsString("columnKey");
                }
                catch (NoSuchPropertyException e) {
                    getErrorHandler().error(e, getClass().getName(), "createLocalRelationalDataSource");
                    colKey = "";
                }
                if (!colKeyHash.containsKey(colKey)) {
                    colKeyHash.put(colKey, new Integer(nextColKeyIndex++));
                    colKeys.addElement(colKey);
                }
                //
                // get data value
                //
                try {
                    dValue = rowNode.getPropertyValueAsString("dataValue");
                }
                catch (NoSuchPropertyException e) {
                    getErrorHandler().error(e, getClass().getName(), "createLocalRelationalDataSource");
                    dValue = "";
                }
                if(dValue.equals(bvalues)) {
                    dataValue = null; 
                }
                else{
                    try {
                        dataValue = new Double(rowNode.getPropertyValueAsDouble("dataValue"));
                    }
                    catch (NoSuchPropertyException e) {
                        getErrorHandler().error(e, getClass().getName(), "createLocalRelationalDataSource");
                        dataValue = null; 
                    }
                }
                //
                // (row key, col key) combination must be unique; setup and enter
                // the pair in a hash table; flag duplicate keys
                //
                if (dataValue != null) {
                    cellKey = new StringBuffer(rowKey).append(",").append(colKey).toString();
                    if (cellKeyHash.containsKey(cellKey)) {
                        getErrorHandler().log(new StringBuffer("duplicate data at (row,column) = (").append(cellKey).append(")").toString(), getClass().getName(), "createLocalRelationalDataSource");
                    }
                    cellKeyHash.put(cellKey, dataValue);
                }
            }
            else {
                getErrorHandler().log("null Row node", getClass().getName(), "createLocalRelationalDataSource");
                continue;
            }
        } // end while "Row" object enumerator
        
        //
        // check row and column key counts, merge with size constraints
        //
        if (nextRowKeyIndex < 1 || nextColKeyIndex < 1) {
            getErrorHandler().log("fewer than 1 column or 1 row of data provided", getClass().getName(), "createLocalRelationalDataSource");
            return null;
        }
        if (rowCount < 1) {
            rowCount = nextRowKeyIndex;
        }
        if (colCount < 1) {
            colCount = nextColKeyIndex;
        }

        //
        // allocate model arrays
        //
        String[] rowLabels = new String[rowCount];
        String[] columnLabels = new String[colCount];
        Object[][] data = new Object[colCount][rowCount];

        //
        // setup rows
        //
        int rowIndex = 0;
        int k = 0;
        int n = rowKeys.size();
        for ( ; k < n; k++) {
            rowKey = (String)rowKeys.elementAt(k);
            if (rowIndex < rowCount) {
                rowLabels[rowIndex] = rowKey;
            }
            else {
                getErrorHandler().log(new StringBuffer("label for out of bounds row index ").append(rowIndex).toString(), getClass().getName(), "createLocalRelationalDataSource");
            }
            ++rowIndex;
        }
        for ( ; rowIndex < rowCount; rowIndex++) {
            getErrorHandler().log(new StringBuffer("missing label for row index ").append(rowIndex).toString(), getClass().getName(), "createLocalRelationalDataSource");
            rowLabels[rowIndex] = null;
        }     
        //
        // setup columns
        //
        int colIndex = 0;
        k = 0;
        n = colKeys.size();
        for ( ; k < n; k++) {
            colKey = (String)colKeys.elementAt(k);
            if (colIndex < colCount) {
                columnLabels[colIndex] = colKey;
            }
            else {
                getErrorHandler().log(new StringBuffer("label for out of bounds column index ").append(colIndex).toString(), getClass().getName(), "createLocalRelationalDataSource");
            }
            ++colIndex;
        }
        for ( ; colIndex < colCount; colIndex++) {
            getErrorHandler().log(new StringBuffer("missing label for column index ").append(colIndex).toString(), getClass().getName(), "createLocalRelationalDataSource");
            columnLabels[colIndex] = null;
        }     
        //
        // setup data values
        //
        rowIndex = 0;
        for ( ; rowIndex < rowCount; rowIndex++) {
            rowKey = rowLabels[rowIndex];
            if (rowKey == null) {
                rowKey = "";
            }
            colIndex = 0;
            for ( ; colIndex < colCount; colIndex++) {
                colKey = columnLabels[colIndex];
                if (colKey == null) {
                    colKey = "";
                }
                cellKey = new StringBuffer(rowKey).append(",").append(colKey).toString();
                Double datum = (Double)cellKeyHash.remove(cellKey);
                if (datum != null) {
                    holeCount++;
                }
                else {
                    getErrorHandler().log(new StringBuffer("missing data for cell at (row,column) = (").append(cellKey).append(")").toString(), getClass().getName(), "createLocalRelationalDataSource");
                }
                data[colIndex][rowIndex] = datum;
            }
        }
        
        //
        // check for leftover unused data in hash table
        //
        Enumeration keys = cellKeyHash.keys();
        for ( ; keys.hasMoreElements() ; ) {
            cellKey = (String)keys.nextElement();
            getErrorHandler().log(new StringBuffer("unused data for (row,column) = (").append(cellKey).append(")").toString(), getClass().getName(), "createLocalRelationalDataSource");
        }
        
        return new LocalXMLDataSource(columnLabels, rowLabels, data);
    }

    /**
     * Create the LocalXMLDataSource given a grid XML spec.
     * The grid node carries the rowCount and colCount properties, the
     * RowLabels and ColLabels containers of Label properties, and a
     * DataValues container of RowData containers holding Cell properties;
     * an empty cell value gives a null data value.
     */
    protected LocalXMLDataSource
        createLocalGridDataSource(ObjectNode gridNode)
    {
        int colCount = 0;
        int rowCount = 0;

        // Get the row and column counts
        PropertyNode rowCountProperty = gridNode.getProperty("rowCount");
        if (rowCountProperty != null) {
            rowCount = rowCountProperty.getValueAsInteger();
            if (rowCount < 1) {
                getErrorHandler().log("row count less than 1", getClass().getName(), "createLocalGridDataSource");
                return null;
            }
        }
        else {
            getErrorHandler().log("no row count provided", getClass().getName(), "createLocalGridDataSource");
            return null;
        }
        PropertyNode colCountProperty = gridNode.getProperty("colCount");
        if (colCountProperty != null) {
            colCount = colCountProperty.getValueAsInteger();
            if (colCount < 1) {
                getErrorHandler().log("column count less than 1", getClass().getName(), "createLocalGridDataSource");
                return null;
            }
        }
        else {
            getErrorHandler().log("no column count provided", getClass().getName(), "createLocalGridDataSource");
            return null;
        }

        // allocate model arrays
        Object[] colLabels = new Object[colCount];
        Object[] rowLabels = new Object[rowCount];
        Object[][] data = new Object[colCount][rowCount];

        // Get up the row labels
        int rowIndex = 0;
        int colIndex = 0;
        ContainerNode rowLabelsNode = gridNode.getContainer("RowLabels");
        if (rowLabelsNode != null) {
            for (Enumeration keys = rowLabelsNode.getPropertyNodes("Label");
                 keys.hasMoreElements();
                 rowIndex++) {
                 PropertyNode labelNode = (PropertyNode)keys.nextElement();
                 if (labelNode != null) {
                     if (rowIndex < rowCount) {
                         rowLabels[rowIndex] = labelNode.getValueAsString();
                     }
                     else {
                         getErrorHandler().log(new StringBuffer("label for out of bounds row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }
                 }
                 else {
                     if (rowIndex < rowCount) {
                         rowLabels[rowIndex] = null;
                         getErrorHandler().log(new StringBuffer("null label node for row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }
                     else {
                         getErrorHandler().log(new StringBuffer("null label node for out of bounds row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }
                     continue;
                 }
             }
             for ( ; rowIndex < rowCount; rowIndex++) {
                 rowLabels[rowIndex] = null;
                 getErrorHandler().log(new StringBuffer("label missing for row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
             }
        }
        else {
            for ( ; rowIndex < rowCount; rowIndex++) {
                rowLabels[rowIndex] = null;
                getErrorHandler().log(new StringBuffer("no row labels: row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
            }
        }

        // Get up the col labels
        ContainerNode colLabelsNode = gridNode.getContainer("ColLabels");
        if (colLabelsNode != null) {
            for (Enumeration keys = colLabelsNode.getPropertyNodes("Label");
                 keys.hasMoreElements();
                 colIndex++) {
                 PropertyNode labelNode = (PropertyNode)keys.nextElement();
                 if (labelNode != null) {
                     if (colIndex < colCount) {
                         colLabels[colIndex] = labelNode.getValueAsString();
                     }
                     else {
                         getErrorHandler().log(new StringBuffer("label for out of bounds column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }
                 }
                 else {
                     if (colIndex < colCount) {
                         colLabels[colIndex] = null;
                         getErrorHandler().log(new StringBuffer("null label node for column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }
                     else {
                         getErrorHandler().log(new StringBuffer("null label node for out of bounds column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }

                 }
             }
             for ( ; colIndex < colCount; colIndex++) {
                 colLabels[colIndex] = null;
                 getErrorHandler().log(new StringBuffer("label missing for column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
             }
        }
        else {
            for ( ; colIndex < colCount; colIndex++) {
                colLabels[colIndex] = null;
                getErrorHandler().log(new StringBuffer("no column labels: column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
            }
        }

        // Fill in the values
        rowIndex = 0;
        colIndex = 0;
        ContainerNode dataValuesNode = gridNode.getContainer("DataValues");
        if (dataValuesNode != null) {
            String next = "";
            //create null/empty strings
            String nullStr = "";
            for(Enumeration allRows = dataValuesNode.getContainerNodes("RowData");
                allRows.hasMoreElements();
                rowIndex++) {
                ContainerNode rowDataNode = (ContainerNode)allRows.nextElement();
                if (rowDataNode != null) {
                    for (Enumeration allCols = rowDataNode.getPropertyNodes("Cell");
                         allCols.hasMoreElements();
                         colIndex++) {
                         PropertyNode cellNode = (PropertyNode)allCols.nextElement();
                         if (cellNode != null) {
                             if (colIndex < colCount && rowIndex < rowCount) {
                                 next = cellNode.getValueAsString();
                                 if (next == null || next.equals(nullStr))
                                     data[colIndex][rowIndex] = null;
                                 else {
                                     Double d = new Double(cellNode.getValueAsDouble());
                                     data[colIndex][rowIndex] = d;                        
                                 }
                             }
                             else {
                                 getErrorHandler().log(new StringBuffer("cell at out of bounds (col, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                             }
                         }
                         else {
                            if (colIndex < colCount && rowIndex < rowCount) {
                                data[colIndex][rowIndex] = null;
                                getErrorHandler().log(new StringBuffer("null cell node at (col, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                            }
                            else {
                                getErrorHandler().log(new StringBuffer("null cell node at out of bounds (col, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                            }
                        }
                    }
                    for ( ; colIndex < colCount; colIndex++) {
                        if (rowIndex < rowCount) {
                            data[colIndex][rowIndex] = null;
                            getErrorHandler().log(new StringBuffer("missing data for column index ").append(colIndex).append(" at row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                        }
                        else {
                            getErrorHandler().log(new StringBuffer("missing data for column index ").append(colIndex).append(" at out of bounds row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                        }
                    }
                }
                else {
                    if (rowIndex < rowCount) {
                        for (colIndex = 0; colIndex < colCount; colIndex++) {
                            data[colIndex][rowIndex] = null;
                            getErrorHandler().log(new StringBuffer("null row data node at (col, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                        }
                    }
                    else {
                        for (colIndex = 0; colIndex < colCount; colIndex++) {
                            getErrorHandler().log(new StringBuffer("null row data node at out of bounds (col, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                        }
                    }
                }
                colIndex = 0;
            }
            for ( ; rowIndex < rowCount; rowIndex++) {
                for (colIndex = 0; colIndex < colCount; colIndex++) {
                    data[colIndex][rowIndex] = null;
                    getErrorHandler().log(new StringBuffer("missing data for row index ").append(rowIndex).append(" at column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                }
            }

        }
        else {
            for (colIndex = 0; colIndex < colCount; colIndex++) {
                for (rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                    data[colIndex][rowIndex] = null;
                    getErrorHandler().log(new StringBuffer("no data for cell at (column, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                }
            }
        }

        // Return a LocalXMLDataSource
        return new LocalXMLDataSource(colLabels, rowLabels, data);
    }

    //////////// methods affecting label font sizes /////////////

    // apply the font scaling factor to the cached font sizes
    protected void applyFontSizes(float fontRatio)
    {
        this.fontRatio = fontRatio;

    	((GraphTitle)getTitle()).getGraphFont().setGraphFontSize         (calcFontSize(titleFontSize));
	    ((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontSize   (calcFontSize(subtitleFontSize));
	    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontSize   (calcFontSize(footnoteFontSize));
	    getO1TickLabel().getGraphFont().setGraphFontSize        (calcFontSize(o1TickLabelFontSize));
	    getX1TickLabel().getGraphFont().setGraphFontSize        (calcFontSize(x1TickLabelFontSize));
	    getY1TickLabel().getGraphFont().setGraphFontSize        (calcFontSize(y1TickLabelFontSize));
	    getY2TickLabel().getGraphFont().setGraphFontSize        (calcFontSize(y2TickLabelFontSize));
	    getZTickLabel().getGraphFont().setGraphFontSize         (calcFontSize(zTickLabelFontSize));
	    getLegendText().getGraphFont().setGraphFontSize         (calcFontSize(legendTextFontSize));
	    getO1Title().getGraphFont().setGraphFontSize            (calcFontSize(o1TitleFontSize));
	    getX1Title().getGraphFont().setGraphFontSize            (calcFontSize(x1TitleFontSize));
	    getY1Title().getGraphFont().setGraphFontSize            (calcFontSize(y1TitleFontSize));
	    getY2Title().getGraphFont().setGraphFontSize            (calcFontSize(y2TitleFontSize));
	    getZTitle().getGraphFont().setGraphFontSize             (calcFontSize(zTitleFontSize));
	    getMarkerText().getGraphFont().setGraphFontSize         (calcFontSize(markerTextFontSize));
	    getPieLabel().getGraphFont().setGraphFontSize           (calcFontSize(pieLabelFontSize));
	    getSliceLabel().getGraphFont().setGraphFontSize         (calcFontSize(sliceLabelFontSize));
	    getRingTotalLabel().getGraphFont().setGraphFontSize     (calcFontSize(ringTLabelFontSize));
	}

    // update the cached font sizes with the current sizes
    protected void saveFontSizes()
    {
        this.titleFontSize = ((GraphTitle)getTitle()).getGraphFont().getGraphFontSize();
        this.subtitleFontSize = ((GraphSubtitle)getSubtitle()).getGraphFont().getGraphFontSize();
        this.footnoteFontSize = ((GraphFootnote)getFootnote()).getGraphFont().getGraphFontSize();
        this.o1TickLabelFontSize = getO1TickLabel().getGraphFont().getGraphFontSize();
        this.x1TickLabelFontSize = getX1TickLabel().getGraphFont().getGraphFontSize();
        this.y1TickLabelFontSize = getY1TickLabel().getGraphFont().getGraphFontSize();
        this.y2TickLabelFontSize = getY2TickLabel().getGraphFont().getGraphFontSize();
        this.zTickLabelFontSize = getZTickLabel().getGraphFont().getGraphFontSize();
        this.legendTextFontSize = getLegendText().getGraphFont().getGraphFontSize();
        this.o1TitleFontSize = getO1Title().getGraphFont().getGraphFontSize();
        this.x1TitleFontSize = getX1Title().getGraphFont().getGraphFontSize();
        this.y1TitleFontSize = getY1Title().getGraphFont().getGraphFontSize();
        this.y2TitleFontSize = getY2Title().getGraphFont().getGraphFontSize();
        this.zTitleFontSize = getZTitle().getGraphFont().getGraphFontSize();
        this.markerTextFontSize = getMarkerText().getGraphFont().getGraphFontSize();
        this.pieLabelFontSize = getPieLabel().getGraphFont().getGraphFontSize();
        this.sliceLabelFontSize = getSliceLabel().getGraphFont().getGraphFontSize();
        this.ringTLabelFontSize = getRingTotalLabel().getGraphFont().getGraphFontSize();
    }

    // set label fonts to the cached font sizes
    protected void resetFontSizes()
    {
    	((GraphTitle)getTitle()).getGraphFont().setGraphFontSize(titleFontSize);
	    ((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontSize(subtitleFontSize);
	    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontSize(footnoteFontSize);
	    getO1TickLabel().getGraphFont().setGraphFontSize(o1TickLabelFontSize);
	    getX1TickLabel().getGraphFont().setGraphFontSize(x1TickLabelFontSize);
	    getY1TickLabel().getGraphFont().setGraphFontSize(y1TickLabelFontSize);
	    getY2TickLabel().getGraphFont().setGraphFontSize(y2TickLabelFontSize);
	    getZTickLabel().getGraphFont().setGraphFontSize(zTickLabelFontSize);
	    getLegendText().getGraphFont().setGraphFontSize(legendTextFontSize);
	    getO1Title().getGraphFont().setGraphFontSize(o1TitleFontSize);
	    getX1Title().getGraphFont().setGraphFontSize(x1TitleFontSize);
	    getY1Title().getGraphFont().setGraphFontSize(y1TitleFontSize);
	    getY2Title().getGraphFont().setGraphFontSize(y2TitleFontSize);
	    getZTitle().getGraphFont().setGraphFontSize(zTitleFontSize);
	    getMarkerText().getGraphFont().setGraphFontSize(markerTextFontSize);
	    getPieLabel().getGraphFont().setGraphFontSize(pieLabelFontSize);
	    getSliceLabel().getGraphFont().setGraphFontSize(sliceLabelFontSize);
	    getRingTotalLabel().getGraphFont().setGraphFontSize(ringTLabelFontSize);
    }

	public int getColumnCount() throws EdgeOutOfRangeException {

		return getGraphModel().getDataAccess().getEdgeExtent(0);
	}

	public int getRowCount() throws EdgeOutOfRangeException {

		return getGraphModel().getDataAccess().getEdgeExtent(1);
	}

	public Object getDataAccessSliceLabel(int edge, int slice, String propId)
			throws EdgeOutOfRangeException, SliceOutOfRangeException {
		return getGraphModel().getDataAccess().getSliceLabel(edge, slice,
				propId);
	}

    ///////// private methods /////////
    
    // Calculate the actual font size given base "size"
    // and font ratio
	private int calcFontSize(int size)
	{
	    int fSize = (int)(size * fontRatio);
	    if (fSize < 1) fSize = 1;
	    return fSize;
	}

	// Calculate the scale factor to be used for font resizing
    private float calcFontRatio()
    {
    	// use the smaller of the image's height and width ratios
    	// against the base image size
        float imageHeightRatio = ((float)getImageSize().height/(float) imageHeight);
        float imageWidthRatio = ((float)getImageSize().width/(float) imageWidth);
        fontRatio = imageHeightRatio;

        if (imageWidthRatio < imageHeightRatio) fontRatio = imageWidthRatio;

		return fontRatio;
	}
}
