package tdg;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

//------------------------------------------------------------------
/**
 *  A class to give us extra flexibility with marker shapes.
 */
//------------------------------------------------------------------
public class MarkerTemplate implements Serializable
{
    /**
     * Size of the lookup table. Every slot loop and index range check in this class uses it, so
     * valid shape indices are 0 to 31.
     */
    protected static final int MAX_ARRAY_BOUNDS = 32;

    /** Lookup table from marker shape index to template. */
    protected static MarkerTemplate [] m_IndexToMarkerTemplate = null;
    /**
     * Both failure codes are -1, which is never a table index.
     */
    public static final int INVALID_TEMPLATE = -1;
    public static final int NO_SLOT_AVAILABLE = -1;


    //------------------------------------------------------------------
    /** The template types. */
    //------------------------------------------------------------------
    static final int MARKER_NULL = 0;
    static final int MARKER_RECT = 1;
    static final int MARKER_OVAL = 2;
    static final int MARKER_POLYGON = 3;


    //------------------------------------------------------------------
    /** Some useful constants for defining standard markers.
     */
    //------------------------------------------------------------------
    private static final int UNIT = 900;
    /**
     * All shapes are built in a box from -UNIT to UNIT, i.e. -900..900. By integer division HALF,
     * THIRD and QUARTER are 450, 300 and 225.
     */
    private static final int HALF = UNIT/2;
    private static final int THIRD = UNIT/3;
    private static final int QUARTER = UNIT/4;

    //------------------------------------------------------------------
    /** Various quantities. */
    //------------------------------------------------------------------
    public static final Rectangle MARKER_SQUARE = new Rectangle(-UNIT, -UNIT,
            2*UNIT, 2*UNIT);
    /**
     * Truncated to int: 900 * cos(45°) is about 636.4, so both offsets are 636 and the diagonal
     * octagon points sit just inside radius UNIT.
     */
    private static final int nXFortyFiveDeg = (int) (UNIT * Math.cos(Math.PI/4));
    private static final int nYFortyFiveDeg = (int) (UNIT * Math.sin(Math.PI/4));


    
    //------------------------------------------------------------------
    /** Depth circle, drawn as an octagon. */
    //------------------------------------------------------------------
    private static final int MARKER_DEPTHCIRCLE_X [] = {
        UNIT, nXFortyFiveDeg, 0, -nXFortyFiveDeg,
        -UNIT, -nXFortyFiveDeg, 0, nXFortyFiveDeg
    };
    /**
     * Eight vertices at 45° steps starting from (UNIT, 0), giving a bounding box of 1800 by 1800.
     */
    private static final int MARKER_DEPTHCIRCLE_Y [] = {
        0, nYFortyFiveDeg, UNIT, nYFortyFiveDeg,
        0, -nYFortyFiveDeg, -UNIT, -nYFortyFiveDeg
    };
    public static final Polygon MARKER_DEPTHCIRCLE = new Polygon(
            MARKER_DEPTHCIRCLE_X,
            MARKER_DEPTHCIRCLE_Y, 8);



    //------------------------------------------------------------------
    /** Diamond shape. */
    //------------------------------------------------------------------
    private static final int MARKER_DIAMOND_X [] = {
        UNIT, 0, -UNIT, 0
    };
    private static final int MARKER_DIAMOND_Y [] = {
        0, UNIT, 0, -UNIT
    };
    public static final Polygon MARKER_DIAMOND = 
        new Polygon(MARKER_DIAMOND_X, MARKER_DIAMOND_Y, 4);


    //------------------------------------------------------------------
    /** Plus shape. */
    //------------------------------------------------------------------
    private static final int MARKER_PLUS_X [] = {
        UNIT, THIRD, THIRD, -THIRD, -THIRD, -UNIT,
        -UNIT, -THIRD, -THIRD, THIRD, THIRD, UNIT
    };
    /**
     * Arms are 2*THIRD = 600 wide and reach UNIT on each side. The 12 vertices trace the outline
     * in order.
     */
    private static final int MARKER_PLUS_Y [] = {
        THIRD, THIRD, UNIT, UNIT, THIRD, THIRD,
        -THIRD, -THIRD, -UNIT, -UNIT, -THIRD, -THIRD
    };
    public static final Polygon MARKER_PLUS = 
        new Polygon(MARKER_PLUS_X, MARKER_PLUS_Y, 12);



    //------------------------------------------------------------------
    /** Upside-down triangle. */
    //------------------------------------------------------------------
    private static final int YVAL = (int) ((Math.sqrt(3) * UNIT / 2));
    /**
     * YVAL = (int)(sqrt(3) * 900 / 2) = 779, so each triangle is 1800 wide and 1558 high, centred
     * on the box rather than on its centroid. The up and down triangles differ only in the sign of
     * Y.
     */
    private static final int MARKER_TRIANGLE_DN_X [] = {
        UNIT, 0, -UNIT
    };
    private static final int MARKER_TRIANGLE_DN_Y [] = {
        YVAL, -YVAL, YVAL
    };
    public static final Polygon MARKER_TRIANGLE_DN = 
        new Polygon(MARKER_TRIANGLE_DN_X, 
                MARKER_TRIANGLE_DN_Y, 
                3);


    //------------------------------------------------------------------
    /** Right side up triangle. */
    //------------------------------------------------------------------
    private static final int MARKER_TRIANGLE_UP_X [] = {
        UNIT, 0, -UNIT
    };
    private static final int MARKER_TRIANGLE_UP_Y [] = {
        -YVAL, YVAL, -YVAL
    };
    public static final Polygon MARKER_TRIANGLE_UP = 
        new Polygon(MARKER_TRIANGLE_UP_X, 
                MARKER_TRIANGLE_UP_Y, 3);


    //------------------------------------------------------------------
    /** Pirate plus: four triangles meeting at the center. */
    //------------------------------------------------------------------
    private static final int PIRATE_INSET = UNIT * 2 / 3;
    /**
     * PIRATE_INSET is 600. Each group of three points is one wedge whose tip is the origin. The
     * outline returns to (0, 0) between wedges, so the four fill as separate triangles.
     */
    private static final int MARKER_PIRATE_PLUS_X [] = {
        0, -PIRATE_INSET, PIRATE_INSET,
        0, UNIT, UNIT,
        0, PIRATE_INSET, -PIRATE_INSET,
        0, -UNIT, -UNIT
    };
    private static final int MARKER_PIRATE_PLUS_Y [] = {
        0, UNIT, UNIT,
        0, PIRATE_INSET, -PIRATE_INSET,
        0, -UNIT, -UNIT,
        0, -PIRATE_INSET, PIRATE_INSET
    };
    public static final Polygon MARKER_PIRATE_PLUS = 
        new Polygon(MARKER_PIRATE_PLUS_X, MARKER_PIRATE_PLUS_Y, 12);


    //------------------------------------------------------------------
    /** Preset marker templates. */
    //------------------------------------------------------------------
    public static final MarkerTemplate PRESET_NULL = new MarkerTemplate();
    /**
     * These must stay below the shape fields, because static fields initialize in text order and
     * moving them up would build templates from null shapes. Templates keep the shape by
     * reference, so PRESET_SQUARE and PRESET_CIRCLE share the one MARKER_SQUARE rectangle.
     */
    public static final MarkerTemplate PRESET_SQUARE = new MarkerTemplate(MARKER_SQUARE);
    public static final MarkerTemplate PRESET_CIRCLE = new MarkerTemplate(MARKER_SQUARE, true);
    public static final MarkerTemplate PRESET_DIAMOND = new MarkerTemplate(MARKER_DIAMOND);
    public static final MarkerTemplate PRESET_PLUS = new MarkerTemplate(MARKER_PLUS);
    public static final MarkerTemplate PRESET_TRIANGLE_DN = new MarkerTemplate(MARKER_TRIANGLE_DN);
    public static final MarkerTemplate PRESET_TRIANGLE_UP = new MarkerTemplate(MARKER_TRIANGLE_UP);
    public static final MarkerTemplate PRESET_PIRATE_PLUS =
        new MarkerTemplate(MARKER_PIRATE_PLUS);
    public static final MarkerTemplate PRESET_DEPTHCIRCLE =
        new MarkerTemplate(MARKER_DEPTHCIRCLE);




    //------------------------------------------------------------------
    /** This contains the info about the marker as it should be rendered.
     * Depending on type, only one thing should be set.  */
    //------------------------------------------------------------------
    Rectangle   m_rect;
    /**
     * RECT and OVAL use m_rect, and POLYGON uses m_polygon.
     */
    Polygon     m_polygon;
    int         m_markerType;


    //------------------------------------------------------------------
    /** Constructor for a null template. */
    //------------------------------------------------------------------
    public MarkerTemplate()
    {
        /** The other parms can stay null. */
        m_markerType = MARKER_NULL;
    }


    //------------------------------------------------------------------
    /** Constructor for a polygon shape. */
    //------------------------------------------------------------------
    public MarkerTemplate(Polygon polygon)
    {
        this(null, polygon, MARKER_POLYGON);
    }


    //------------------------------------------------------------------
    /** Constructor for a rectangular shape. */
    //------------------------------------------------------------------
    public MarkerTemplate(Rectangle rect)
    {
        this(rect, null, MARKER_RECT);
    }


    //------------------------------------------------------------------
    /** Constructor for explicitly setting internal info.  This is the
     * most general one and rules the others.
     */
    //------------------------------------------------------------------
    public MarkerTemplate(Rectangle rect, Polygon polygon,
            int markerType)
    {
        // No checking here; isValid runs only when the template is registered or set.
        m_rect = rect;
        m_polygon = polygon;
        m_markerType = markerType;
    }


    //------------------------------------------------------------------
    /** Constructor for a rectangular or elliptical shape. */
    //------------------------------------------------------------------
    public MarkerTemplate(Rectangle rect, boolean bEllipse)
    {
        // An oval reuses the rectangle path and only changes the type, so the same rect rules
        // validate it.
        this(rect, null, MARKER_RECT);
        if (bEllipse) {
            m_markerType = MARKER_OVAL;
        }
    }



    //------------------------------------------------------------------
    /** Finds the next available slot. 
     * @return The index of the next available slot, or NO_SLOT_AVAILABLE if
     * they're all full.
     */
    //------------------------------------------------------------------
    protected static int findNextTemplateSlot()
    {
        // Requires initializeTranlationArrays to have run, since the table starts null. Returns
        // the lowest empty slot, which is 7 right after initialization.
        for (int i=0; i<MAX_ARRAY_BOUNDS; i++) {
            if (m_IndexToMarkerTemplate[i] == null) return i;
        }
        return NO_SLOT_AVAILABLE;
    }


    //------------------------------------------------------------------
    /** Returns the marker shape index of this template, or
     * INVALID_TEMPLATE if it doesn't appear in the array.
     */
    //------------------------------------------------------------------
    public int getMarkerShape()
    {
        // Compares by identity, not equality. A template stored in two slots reports the lower
        // index.
        for (int i=0; i<MAX_ARRAY_BOUNDS; i++) {
            if (m_IndexToMarkerTemplate[i] == this) {
                return i;
            }
        }
        return INVALID_TEMPLATE;
    }


    //------------------------------------------------------------------
    /** The one public way to get a shape. Checks bounds first; an
     * out-of-range index gets the square template.
     */
    //------------------------------------------------------------------
    public static MarkerTemplate getMarkerTemplate(int index)
    {
        /** Range check. */
        if ((index >= 0) && (index < MAX_ARRAY_BOUNDS)) {
            // In-range slots that were never filled return null.
            return m_IndexToMarkerTemplate[index];
        }
        /** Return something safe. */
        else {
            // Slot 1 holds PRESET_SQUARE after initialization, but setMarkerTemplate may replace
            // it, and that changes this fallback too.
            return m_IndexToMarkerTemplate[1];
        }
    }


    //------------------------------------------------------------------
    /** The one public way to get a full marker size which depends on the
     * static bounds of the template. */
    //------------------------------------------------------------------
    public static int getFullSize() {
        // 2 * 900 = 1800, the width of MARKER_SQUARE and the largest width or height isValid
        // accepts.
        return UNIT * 2;
    }


    //------------------------------------------------------------------
    /** Create the array used for looking up shape templates and
     * preinitialize it.
     */
    //------------------------------------------------------------------
    public static final void initializeTranlationArrays() {
        // Each call makes a fresh array, so calling this again drops every registered template.
        // PRESET_PIRATE_PLUS and PRESET_DEPTHCIRCLE are not placed here and get an index only
        // through register or set.
        m_IndexToMarkerTemplate = new MarkerTemplate[MAX_ARRAY_BOUNDS];
        for (int i=0; i<MAX_ARRAY_BOUNDS; i++) {
            m_IndexToMarkerTemplate[i] = null;
        }

        m_IndexToMarkerTemplate[0] =
            PRESET_NULL;
        m_IndexToMarkerTemplate[1] =
            PRESET_SQUARE;
        m_IndexToMarkerTemplate[2] =
            PRESET_CIRCLE;
        m_IndexToMarkerTemplate[3] =
            PRESET_DIAMOND;
        m_IndexToMarkerTemplate[4] =
            PRESET_PLUS;
        m_IndexToMarkerTemplate[5] =
            PRESET_TRIANGLE_DN;
        m_IndexToMarkerTemplate[6] =
            PRESET_TRIANGLE_UP;
    }



    //------------------------------------------------------------------
    /** Check that this template is legit.
     */
    //------------------------------------------------------------------
    public boolean isValid()
    {
        boolean bReturn = true;
        Rectangle boundingRect;
        switch (m_markerType) {
            case MARKER_NULL:
                /** Null is ok just to have. */
                break;
            case MARKER_OVAL:
            case MARKER_RECT:
                // Only size is checked, not position. Width and height must each be in 1..1800.
                if ((m_rect == null) ||
                        (m_rect.width <= 0) || (m_rect.width > UNIT * 2) ||
                        (m_rect.height <=0) || (m_rect.height> UNIT * 2)
                ) {
                    bReturn = false;
                }
                break;

            case MARKER_POLYGON:
                if (m_polygon == null) {
                    bReturn = false;
                }
                else {
                    // A polygon is judged by its bounding box, so a polygon with all points on one
                    // line has zero width or height and fails. The built-in shapes all measure
                    // 1800 by 1800 or less.
                    boundingRect = m_polygon.getBounds();
                    if ((boundingRect == null) ||
                            (boundingRect.width <= 0) || (boundingRect.width > UNIT * 2) ||
                            (boundingRect.height <= 0) || (boundingRect.height > UNIT * 2)) {
                        bReturn = false;
                    }
                }
                break;

            default:
                /** Unknown marker type. */
                bReturn = false;
                break;
        }
        return bReturn;
    }




    //------------------------------------------------------------------
    /** Public way to add a new template. Always throws an exception if
     * template is bad or the array is full.
     * @param template The template to register.
     * @return The array index for the template.
     */
    //------------------------------------------------------------------
    public static int registerMarkerTemplate(MarkerTemplate template)
        throws AssertionException
    {
        // The slot is found before the template is validated. An invalid template throws without
        // taking the slot, so the next call gets the same index.
        int index = findNextTemplateSlot();
        if ((index < 0) || (index >= MAX_ARRAY_BOUNDS)) {
            throw new AssertionException("Can't register marker template; array full.");
        }

        if ((template != null) && template.isValid())
            m_IndexToMarkerTemplate[index] = template;
        else {
            throw new AssertionException("Can't register marker template; invalid template.");
        }

        return index;
    }


    //------------------------------------------------------------------
    /** Public way to replace a template. Always throws an exception if
     * template is bad or the index is out of range. 
     * @param index The array index of the template.
     * @param template The template to set.
     */
    //------------------------------------------------------------------
    public static void setMarkerTemplate(int index, MarkerTemplate template)
        throws AssertionException
    {
        // Any slot may be replaced, including presets 0 and 1.
        if ((index < 0) || (index >= MAX_ARRAY_BOUNDS)) {
            throw new AssertionException("Can't set marker template; bad value for index: " +
                index);
        }

        if ((template != null) && template.isValid())
            m_IndexToMarkerTemplate[index] = template;
        else {
            throw new AssertionException("Can't set marker template; invalid template.");
        }
    }


    //------------------------------------------------------------------
    /** Return a string representation of myself. */
    //------------------------------------------------------------------
    public String toString() {
        String str;
        switch (m_markerType) {
            case MARKER_NULL:
                str = "Null Marker";
                break;
            case MARKER_RECT:
                str = "Rect = " + m_rect;
                break;
            case MARKER_OVAL:
                str = "Oval whose rect = " + m_rect;
                break;
            case MARKER_POLYGON:
                str = "Polygon = " + m_polygon;
                break;
            default:
                str = "Unknown marker type!";
                break;
        }
        return str;
    }

}
