package oracle.dss.util.gui;

/**
 * US English UI resources
 * 
 */
public class UIResource_en_US extends UIResource_en {}
