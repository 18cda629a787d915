/*
 * Turns an XML chart description into a GIF image. createBIChart reads the file and takes the
 * output path and an optional size from direct children of the root element. It writes the <Graph>
 * element to that path, loads it into the Graph, and then exports the rendered chart over the same
 * path. Read, parse and write failures come back as a returned message starting "BIChart: error"
 * in place of the output path. The Graph lives in a static field that each constructor call
 * replaces, so setXML and execute act on the most recently constructed graph.
 */
package oracle.reports.chart;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import oracle.dss.graph.Graph;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLParseException;

public class BIChart6i {
    private static Graph m_graph;
    
     public BIChart6i() {
         m_graph = new Graph();
     }  
    
    @SuppressWarnings("deprecation")
	public static String createBIChart(String szFileName)
     {
        BIChart6i chart = new BIChart6i();
		DOMParser parser = new DOMParser();

		try
		{
			FileInputStream fileInputStream = new FileInputStream(szFileName); 
			parser.parse(fileInputStream);
			fileInputStream.close();
		}
		catch (XMLParseException parseError)
		{
			return new String ("BIChart: error parsing " + szFileName + ".  " + parseError.getMessage());
		}
		catch (Exception e)
		{
			System.out.println("");
			System.out.println("NonParserException: " + e.getMessage());
			return new String ("BIChart: error reading " + szFileName + ".  " + e.getMessage());
		}

		XMLNode xmlelement = (XMLNode)parser.getDocument().getDocumentElement();
		XMLNode xmlnode = null;
		String szOutFileName = "";
        
		xmlnode = locateNode(xmlelement, "outFile");
		if (xmlnode == null)
		{
			return new String ("BIChart: error parsing " + szFileName + ".  <outFile> node missing");
		}					
        
        // An empty <outFile/> has no child, so the name stays empty and the next check reports it
        // as missing.
        if (xmlnode.getFirstChild() != null)
            szOutFileName = xmlnode.getFirstChild().getNodeValue();		

        if (szOutFileName == null || szOutFileName.equals(""))
        {
            return new String ("BIChart: error parsing " + szFileName + ".  Missing value for <outFile> node");
        }
        
    	// Width and height are optional; when absent the fields keep their default of 325. Only
    	// the first child's text is parsed, so it must be a plain integer.
    	xmlnode = locateNode(xmlelement, "width");
    	if (xmlnode != null)
    	{
            chart.m_width = Integer.parseInt(xmlnode.getFirstChild().getNodeValue());
    	}

    	xmlnode = locateNode(xmlelement, "height");
    	if (xmlnode != null)
    	{
    		chart.m_height = Integer.parseInt(xmlnode.getFirstChild().getNodeValue());
    	}
        
    	xmlnode = locateNode(xmlelement, "Graph");
		if (xmlnode == null)
		{
			return new String ("BIChart: error parsing " + szFileName + ".  <Graph> node missing");
		}	
        // Write the <Graph> node to the output file, then load it back into the graph
        try             
        {                  
            FileOutputStream fos = new FileOutputStream(szOutFileName);
            xmlnode.print(fos);
            fos.close();

            // The output path serves as a scratch file: it holds the Graph XML here and is
            // overwritten with the GIF by execute.
            FileInputStream fis = new FileInputStream(szOutFileName);
            chart.setXML(fis);           
            fis.close();            
        }
        catch (Exception e)
        {                        
            return new String ("BIChart: error writing " + szOutFileName + ".  " + e.getMessage());
        }        

        try
        {
            // setXML failures are reported as write errors by the catch above; execute wraps its
            // failures in RuntimeException, which are reported here.
            chart.execute(szOutFileName);
        }
        catch (RuntimeException e)
        {
            return new String ("BIChart: error creating chart " + szOutFileName + ".  " + e.getMessage());
        }

        return szOutFileName;
    }
    
    /**
     * Searches only the direct children of root and returns the first whose name matches exactly,
     * case included; any exception during the walk is swallowed and treated as not found.
     */
    private static XMLNode locateNode(XMLNode root, String szFindName)
	{
		XMLNode xmlnode = null;
		try {
			xmlnode = (XMLNode)root.getFirstChild();
			String szName;
	
			while (xmlnode != null) {
				szName = xmlnode.getNodeName();
				if (szName.equals(szFindName))
					return xmlnode;
				
				xmlnode = (XMLNode)xmlnode.getNextSibling();
			}
		} catch (Exception e) {
		}

		return null;
	}
            
    private int m_width = 325;
    
    private int m_height = 325;
        
    public void setXML(FileInputStream fis) 
    {         
        try
        {
            m_graph.readXML(fis,true);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }               
    }
    
	public void execute( String outFile )
	{	
        try 
        {
            m_graph.getPFJ().setSize(m_width, m_height);
            FileOutputStream gifStream = new FileOutputStream(outFile);
            try
            {
                m_graph.exportToGIF(gifStream);
            }
            finally
            {
                // Closed in finally so the file handle is released even when export fails; the
                // failure still reaches the outer catch.
                gifStream.close();
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }    
	}
    
    public static void main(String[] args)
    {
        String BIChartXML = "d://chartuser//java//charts6i//oracle//reports//chart//chart.xml";

        // The returned path or error message is ignored, so Complete prints in either case.
        createBIChart(BIChartXML);
        System.out.println("Complete");
    }    
}
