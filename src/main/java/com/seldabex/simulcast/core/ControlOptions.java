/*
 * Holds printer routing, numbering counters and payment or fee defaults as a flat set of fields,
 * each with a getter and setter and no logic between them. Six printer names each have a
 * single-character drawer field. The constructor presets those six drawers to a blank. Every other
 * field keeps its Java default (null, 0, false or the zero char) until its setter runs. Validation
 * looks at none of the fields.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

/**
 * Represents control options information .
 */
public class ControlOptions extends BusinessObject implements Serializable
{

//**************************************************************************
// INSTANCE VARIABLES
//**************************************************************************

  private String defaultPrinter;
  /**
   * Each drawer is one char. A fresh object reports a blank here, not the zero char that the other
   * char fields start with.
   */
  private char defaultPrinterDrawer;
  private String checkPrinter;
  private char checkPrinterDrawer;
  private String draftPrinter;
  private char draftPrinterDrawer;
  private String invoicePrinter;
  private char invoicePrinterDrawer;
  /**
   * This is the only printer name with no drawer field beside it, so there is no drawer to set or
   * read for the buyer draft printer.
   */
  private String buyerDraftPrinter;
  private String dmvPrinter;
  private char dmvPrinterDrawer;
  private String systemLaserPrinter;
  private char systemLaserPrinterDrawer;
  /**
   * Both counters start at 0 and change only through their setters; this class never increments
   * them.
   */
  private int lastInvoiceNumberUsed;
  private int lastDmvCheckNumberUsed;

  /**
   * paperlessBlock, feeTable and defaultHowPaidCode are not touched by the constructor, so they
   * read as the zero char until assigned.
   */
  private char paperlessBlock;

  /**
   * Starts false, while defaultCpi and checkWritingProgram start as null.
   */
  private boolean printCoverPage;
  private String defaultCpi;
  private char feeTable;
  private char defaultHowPaidCode;
  private String checkWritingProgram;

//**************************************************************************
// CONSTRUCTORS
//**************************************************************************

  /**
  * Initializes with default values.
  */
  public ControlOptions()
  {
    // Presetting the drawers to a space means a new object reports a blank drawer. A setter can
    // later store any char, including the zero char.
    defaultPrinterDrawer = ' ';
    checkPrinterDrawer = ' ';
    draftPrinterDrawer = ' ';
    invoicePrinterDrawer = ' ';
    dmvPrinterDrawer = ' ';
    systemLaserPrinterDrawer = ' ';
  }

//**************************************************************************
// CLASS METHODS
//**************************************************************************

  protected DataError doValidate()
  {
    // Returns null whatever the field values are, so no printer, counter or code is checked here.
    return null;
  }

//**************************************************************************
// INSTANCE METHODS
//**************************************************************************

  // *****************
  // getters / setters
  // *****************

  public String getBuyerDraftPrinter()
  {
    return buyerDraftPrinter;
  }

  public void setBuyerDraftPrinter(String aBuyerDraftPrinter)
  {
    buyerDraftPrinter = aBuyerDraftPrinter;
  }

  public String getCheckPrinter()
  {
    return checkPrinter;
  }

  public void setCheckPrinter(String aCheckPrinter)
  {
    checkPrinter = aCheckPrinter;
  }

  /**
   * Returns the blank from the constructor until setCheckPrinterDrawer runs.
   */
  public char getCheckPrinterDrawer()
  {
    return checkPrinterDrawer;
  }

  public void setCheckPrinterDrawer(char aCheckPrinterDrawer)
  {
    checkPrinterDrawer = aCheckPrinterDrawer;
  }

  public String getCheckWritingProgram()
  {
    return checkWritingProgram;
  }

  public void setCheckWritingProgram(String aCheckWritingProgram)
  {
    checkWritingProgram = aCheckWritingProgram;
  }

  public String getDefaultCpi()
  {
    return defaultCpi;
  }

  public void setDefaultCpi(String aDefaultCpi)
  {
    defaultCpi = aDefaultCpi;
  }

  /**
   * Reads as the zero char until set, since the constructor leaves it alone.
   */
  public char getDefaultHowPaidCode()
  {
    return defaultHowPaidCode;
  }

  public void setDefaultHowPaidCode(char aDefaultHowPaidCode)
  {
    defaultHowPaidCode = aDefaultHowPaidCode;
  }

  public String getDefaultPrinter()
  {
    return defaultPrinter;
  }

  /**
   * Stored as given, with no check, so a null or empty printer name is kept as-is.
   */
  public void setDefaultPrinter(String aDefaultPrinter)
  {
    defaultPrinter = aDefaultPrinter;
  }

  public char getDefaultPrinterDrawer()
  {
    return defaultPrinterDrawer;
  }

  public void setDefaultPrinterDrawer(char aDefaultPrinterDrawer)
  {
    defaultPrinterDrawer = aDefaultPrinterDrawer;
  }

  public String getDmvPrinter()
  {
    return dmvPrinter;
  }

  public void setDmvPrinter(String aDmvPrinter)
  {
    dmvPrinter = aDmvPrinter;
  }

  public char getDmvPrinterDrawer()
  {
    return dmvPrinterDrawer;
  }

  public void setDmvPrinterDrawer(char aDmvPrinterDrawer)
  {
    dmvPrinterDrawer = aDmvPrinterDrawer;
  }

  public String getDraftPrinter()
  {
    return draftPrinter;
  }

  public void setDraftPrinter(String aDraftPrinter)
  {
    draftPrinter = aDraftPrinter;
  }

  public char getDraftPrinterDrawer()
  {
    return draftPrinterDrawer;
  }

  public void setDraftPrinterDrawer(char aDraftPrinterDrawer)
  {
    draftPrinterDrawer = aDraftPrinterDrawer;
  }

  public char getFeeTable()
  {
    return feeTable;
  }

  public void setFeeTable(char aFeeTable)
  {
    feeTable = aFeeTable;
  }

  public String getInvoicePrinter()
  {
    return invoicePrinter;
  }

  public void setInvoicePrinter(String anInvoicePrinter)
  {
    invoicePrinter = anInvoicePrinter;
  }

  public char getInvoicePrinterDrawer()
  {
    return invoicePrinterDrawer;
  }

  public void setInvoicePrinterDrawer(char anInvoicePrinterDrawer)
  {
    invoicePrinterDrawer = anInvoicePrinterDrawer;
  }

  public String getSystemLaserPrinter()
  {
    return systemLaserPrinter;
  }

  public void setSystemLaserPrinter(String aSystemLaserPrinter)
  {
    systemLaserPrinter = aSystemLaserPrinter;
  }

  public char getSystemLaserPrinterDrawer()
  {
    return systemLaserPrinterDrawer;
  }

  public void setSystemLaserPrinterDrawer(char aSystemLaserPrinterDrawer)
  {
    systemLaserPrinterDrawer = aSystemLaserPrinterDrawer;
  }

  public int getLastDmvCheckNumberUsed()
  {
    return lastDmvCheckNumberUsed;
  }

  public void setLastDmvCheckNumberUsed(int theLastDmvCheckNumberUsed)
  {
    lastDmvCheckNumberUsed = theLastDmvCheckNumberUsed;
  }

  public int getLastInvoiceNumberUsed()
  {
    return lastInvoiceNumberUsed;
  }

  /**
   * Overwrites the counter outright. Nothing checks that it moves forward, so a value lower than
   * the current one is stored unchanged.
   */
  public void setLastInvoiceNumberUsed(int theLastInvoiceNumberUsed)
  {
    lastInvoiceNumberUsed = theLastInvoiceNumberUsed;
  }

  public char getPaperlessBlock()
  {
    return paperlessBlock;
  }

  /**
   * Any char is accepted, and this class gives no meaning to particular values.
   */
  public void setPaperlessBlock(char aPaperlessBlock)
  {
    paperlessBlock = aPaperlessBlock;
  }

  public boolean isPrintCoverPage()
  {
    return printCoverPage;
  }

  /**
   * Stored directly; nothing else in this class reads this flag.
   */
  public void setPrintCoverPage(boolean aPrintCoverPage)
  {
    printCoverPage = aPrintCoverPage;
  }
}
