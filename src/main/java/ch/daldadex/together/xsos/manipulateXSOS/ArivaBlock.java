package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ArivaAusrichtenTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.ArivaAuswertenTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.ArivaBlockArivaReaktivierenTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.ArivaBlockTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.ArivaInformierenTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.ArivaReaktivierenTableDefinition;
import ch.daldadex.together.xsos.tableDefinition.ArivaVerarbeitenTableDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * This class represents the SOS <strong>ArivaBlock</strong>.
 */

public class ArivaBlock extends AbstractXSOS<ArivaBlock> implements ArivaBlockTableDefinition, ArivaAusrichtenTableDefinition, ArivaReaktivierenTableDefinition, ArivaInformierenTableDefinition, ArivaVerarbeitenTableDefinition, ArivaAuswertenTableDefinition, ArivaBlockArivaReaktivierenTableDefinition {

    public static final int GET_ALL_DATA_FLAG = 30;
    private String arivaBlockTitel;
    private String arivaBlockBeschreibung;
    private int arivaBlockZeitMin;
    private int arivaBlockZeitMax;
    private int idPerson;
    private int idArivaAusrichten;
    private int idArivaInformieren;
    private int idArivaVerarbeiten;
    private int idArivaAuswerten;
    private String lastchange;
    private String deleted;
    private ArivaAusrichten arivaAusrichten;
    private Vector<ArivaReaktivieren> arivaReaktivieren;
    private ArivaInformieren arivaInformieren;
    private ArivaVerarbeiten arivaVerarbeiten;
    private ArivaAuswerten arivaAuswerten;

    /**
     * Constructor for the Class with no change date.
     */
    public ArivaBlock() {
        this("-1", "", "", 0, 0, 0, 0, 0, 0, 0, "", "0");
    }

    /**
     * Constructor for the Class.
     *
     * @param arivablockid                    the Id of the <strong>ArivaBlock</strong>.
     * @param arivablocktitel the title of the <strong>ArivaBlock</strong>.
     * @param arivablockbeschreibung  the description of the <strong>ArivaBlock</strong>.
     * @param arivablockzeitmin       the minimum time of the <strong>ArivaBlock</strong>.
     * @param arivablockzeitmax       the maximum time of the <strong>ArivaBlock</strong>.
     * @param idperson                   the Id of the person ID.
     * @param idarivaausrichten            the Id of the ArivaAusrichten.
     * @param idarivainformieren           the Id of the ArivaInformieren.
     * @param idarivaverarbeiten           the Id of the ArivaVerarbeiten.
     * @param idarivaauswerten           the Id of the ArivaAuswerten.
     * @param lastchange              the last change of the <strong>ArivaBlock</strong>
     *                                if the entry was edited.
     * @param deleted                 the status if the <strong>ArivaBlock</strong>
     *                                is deleted or not.
     */

    public ArivaBlock(String arivablockid, String arivablocktitel, String arivablockbeschreibung, int arivablockzeitmin, int arivablockzeitmax,
                      int idperson, int idarivaausrichten, int idarivainformieren, int idarivaverarbeiten, int idarivaauswerten, String lastchange, String deleted) {

        super(arivablockid, "arivablock");
        arivaBlockTitel = arivablocktitel;
        arivaBlockBeschreibung = arivablockbeschreibung;
        arivaBlockZeitMin = arivablockzeitmin;
        arivaBlockZeitMax = arivablockzeitmax;
        idPerson = idperson;
        idArivaAusrichten = idarivaausrichten;
        idArivaInformieren = idarivainformieren;
        idArivaVerarbeiten = idarivaverarbeiten;
        idArivaAuswerten = idarivaauswerten;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    /**
     * This method sets the flag. The flag represents the action
     * that will be performed on {@link XSOS}. If the method is called with
     * flag 23, no statement is generated; the related objects are only prepared
     * for {@link #executePrepareStatements(ConnectedToDatabase)}.
     * With the flag <code>GET_ALL_DATA_FLAG</code> the related tables will be joined together.
     * The statements are directly translated in SQL.
     *
     * @param flag the flag.
     */
    @Override
    public void setFlag(int flag) {
        super.setFlag(flag);

        if (flag == GET_FLAG) {
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("SELECT ");
            sqlStatement.append("* ");
            sqlStatement.append("FROM ");
            sqlStatement.append("arivablock");
            sqlStatement.append(" WHERE ");
            sqlStatement.append("deleted");
            sqlStatement.append(" <> 1 ");
            sqlStatement.append(";");
            super.addStatement(sqlStatement.toString(), true);
        } else if (flag == GET_ALL_DATA_FLAG) {
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("SELECT ");
            sqlStatement.append("arivablockid, arivablocktitel, arivablockbeschreibung, arivablockzeitmin, arivablockzeitmax, idperson, idarivaausrichten, idarivainformieren, idarivaverarbeiten, idarivaauswerten");
            sqlStatement.append(", arivaausrichtenid, arivaausrichtentitel, arivaausrichtenbeschreibung, arivaausrichtenzeitmin, arivaausrichtenzeitmax");
            sqlStatement.append(", arivareaktivierenid, arivareaktivierentitel, arivareaktivierenbeschreibung, arivareaktivierenzeitmin, arivareaktivierenzeitmax");
            sqlStatement.append(", arivainformierenid, arivainformierentitel, arivainformierenbeschreibung, arivainformierenzeitmin, arivainformierenzeitmax");
            sqlStatement.append(", arivaverarbeitenid, arivaverarbeitentitel, arivaverarbeitenbeschreibung, arivaverarbeitenzeitmin, arivaverarbeitenzeitmax");
            sqlStatement.append(", arivaauswertenid, arivaauswertentitel, arivaauswertenbeschreibung, arivaauswertenzeitmin, arivaauswertenzeitmax");
            sqlStatement.append(" FROM ");
            sqlStatement.append("arivablock");
            sqlStatement.append(" JOIN arivaausrichten ON arivaausrichtenid = idarivaausrichten");
            sqlStatement.append(" LEFT JOIN arivablockarivareaktivieren ON idarivablock = arivablockid");
            sqlStatement.append(" LEFT JOIN arivareaktivieren ON arivareaktivierenid = idarivareaktivieren AND arivareaktivieren.deleted<> 1");
            sqlStatement.append(" JOIN arivainformieren ON idarivainformieren = arivainformierenid");
            sqlStatement.append(" JOIN arivaverarbeiten ON arivaverarbeitenid = idarivaverarbeiten");
            sqlStatement.append(" JOIN arivaauswerten ON arivaauswertenid = idarivaauswerten");
            sqlStatement.append(" WHERE arivablock.deleted<> 1 ");
            sqlStatement.append(" ORDER BY arivablockid ASC");
            sqlStatement.append(";");
            super.addStatement(sqlStatement.toString(), true);

        } else if (flag == PREPARE_NEW_FLAG) {
            if (arivaAusrichten == null) {
                arivaAusrichten = new ArivaAusrichten();
            }

            if (arivaInformieren == null) {
                arivaInformieren = new ArivaInformieren();
            }

            if (arivaVerarbeiten == null) {
                arivaVerarbeiten = new ArivaVerarbeiten();
            }

            if (arivaAuswerten == null) {
                arivaAuswerten = new ArivaAuswerten();
            }

        } else if (flag == NEW_FLAG) {
            super.addStatement(new StringBuilder()
                    .append("INSERT INTO " + tableName + " (" + "arivablocktitel" + ", " + "arivablockbeschreibung" + ", " + "arivablockzeitmin" + ", ").append(
                            "arivablockzeitmax" + ", " + "idperson" + ", " + "idarivaausrichten" + ", " + "idarivainformieren" + ", " + "idarivaverarbeiten" + ", " + "idarivaauswerten" + ") VALUES ('")
                    .append(escapeSqlString(arivaBlockTitel)).append("', '").append(escapeSqlString(arivaBlockBeschreibung)).append("', ").append(arivaBlockZeitMin).append(", ")
                    .append(arivaBlockZeitMax).append(", ").append(idPerson).append(", ").append(idArivaAusrichten).append(", ")
                    .append(idArivaInformieren).append(", ").append(idArivaVerarbeiten).append(", ").append(idArivaAuswerten).append(")").append(";").toString(), true);

            if (arivaAusrichten != null) {
                arivaAusrichten.setFlag(NEW_FLAG);
                Vector<String> ausrichtenStatements = arivaAusrichten.getStatements();
                super.addStatement("SAVE_LAST_INSERT_ID()", false);
                for (String statement : ausrichtenStatements) {
                    super.addStatement(statement, false);
                }
                super.addStatement("UPDATE arivablock SET idarivaausrichten = LAST_INSERT_ID() WHERE arivablockid = <LASTINSERT>;", false);
            }

        } else if (flag == UPDATE_FLAG) {
            super.addStatement(new StringBuilder()
                    .append("UPDATE arivablock SET arivablockid = ").append(id).append(", ").append("arivablocktitel").append(" = '")
                    .append(escapeSqlString(arivaBlockTitel)).append("', ").append("arivablockbeschreibung").append(" = '").append(escapeSqlString(arivaBlockBeschreibung)).append("', ").append("arivablockzeitmin").append(" = ")
                    .append(arivaBlockZeitMin).append(", ").append("arivablockzeitmax").append(" = ").append(arivaBlockZeitMax).append(", ").append("idperson").append(" = ")
                    .append(idPerson).append(", ").append("idarivaausrichten").append(" = ").append(idArivaAusrichten).append(", ")
                    .append("idarivainformieren").append(" = ").append(idArivaInformieren).append(", ").append("idarivaverarbeiten").append(" = ").append(idArivaVerarbeiten).append(", ")
                    .append("idarivaauswerten").append(" = ").append(idArivaAuswerten).append(", ").append("lastchange").append(" = '")
                    .append(escapeSqlString(lastchange)).append("', ").append("deleted").append(" = '").append(escapeSqlString(deleted)).append("' WHERE ").append("arivablockid")
                    .append(" = ").append(getID()).append(";").toString(), true);

        } else if (flag == DELETE_FLAG) {
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("UPDATE ");
            sqlStatement.append("");
            sqlStatement.append("arivablock");
            sqlStatement.append(" SET ");
            sqlStatement.append("deleted");
            sqlStatement.append(" = 1 WHERE ");
            sqlStatement.append("arivablockid");
            sqlStatement.append(" = ");
            sqlStatement.append(getID());
            sqlStatement.append(";");
            super.addStatement(sqlStatement.toString(), true);
        }
    }

    /**
     * This method executes the Prepare Statements. With flag 23 the related
     * entries are inserted first, so that their generated keys can be used
     * for the new <strong>ArivaBlock</strong> and its links.
     *
     * @param dataBaseConnector the connection to the database.
     * @return tableName value.
     * @throws SQLException in case of a problem.
     * @throws Exception    in case of a problem.
     */
    @Override
    public String executePrepareStatements(ConnectedToDatabase dataBaseConnector) throws SQLException, Exception {

        if (getFlag() == PREPARE_NEW_FLAG) {
            Connection databaseConnection;
            databaseConnection = dataBaseConnector.getConnection();
            Statement statement = databaseConnection.createStatement();

            arivaAusrichten.setFlag(NEW_FLAG);
            Vector<String> ausrichtenStatements = arivaAusrichten.getStatements();

            if (ausrichtenStatements.size() == 1) {
                statement.executeUpdate(ausrichtenStatements.get(0), Statement.RETURN_GENERATED_KEYS);
                ResultSet rs = statement.getGeneratedKeys();
                if (rs.next()) {
                    setIdArivaAusrichten(rs.getInt("GENERATED_KEY"));
                }
            }

            arivaInformieren.setFlag(NEW_FLAG);
            Vector<String> informierenStatements = arivaInformieren.getStatements();

            if (informierenStatements.size() == 1) {
                statement.executeUpdate(informierenStatements.get(0), Statement.RETURN_GENERATED_KEYS);
                ResultSet rs = statement.getGeneratedKeys();
                if (rs.next()) {
                    setIdArivaInformieren(rs.getInt("GENERATED_KEY"));
                }
            }

            arivaVerarbeiten.setFlag(NEW_FLAG);
            Vector<String> verarbeitenStatements = arivaVerarbeiten.getStatements();

            if (verarbeitenStatements.size() == 1) {
                statement.executeUpdate(verarbeitenStatements.get(0), Statement.RETURN_GENERATED_KEYS);
                ResultSet rs = statement.getGeneratedKeys();
                if (rs.next()) {
                    setIdArivaVerarbeiten(rs.getInt("GENERATED_KEY"));
                }
            }

            arivaAuswerten.setFlag(NEW_FLAG);
            Vector<String> auswertenStatements = arivaAuswerten.getStatements();

            if (auswertenStatements.size() == 1) {
                statement.executeUpdate(auswertenStatements.get(0), Statement.RETURN_GENERATED_KEYS);
                ResultSet rs = statement.getGeneratedKeys();
                if (rs.next()) {
                    setIdArivaAuswerten(rs.getInt("GENERATED_KEY"));
                }
            }

            String sqlstatement = "INSERT INTO arivablock (arivablocktitel, arivablockbeschreibung, arivablockzeitmin, arivablockzeitmax, idperson, idarivaausrichten, idarivainformieren, idarivaverarbeiten, idarivaauswerten) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);";

            PreparedStatement insertStatement = databaseConnection.prepareStatement(sqlstatement, Statement.RETURN_GENERATED_KEYS);
            insertStatement.setString(1, arivaBlockTitel);
            insertStatement.setString(2, arivaBlockBeschreibung);
            insertStatement.setInt(3, arivaBlockZeitMin);
            insertStatement.setInt(4, arivaBlockZeitMax);
            insertStatement.setInt(5, idPerson);
            insertStatement.setInt(6, idArivaAusrichten);
            insertStatement.setInt(7, idArivaInformieren);
            insertStatement.setInt(8, idArivaVerarbeiten);
            insertStatement.setInt(9, idArivaAuswerten);
            insertStatement.executeUpdate();
            ResultSet rs = insertStatement.getGeneratedKeys();
            if (rs.next()) {
                setID(rs.getString("GENERATED_KEY"));
            }

            if (arivaReaktivieren != null) {
                for (ArivaReaktivieren singleReaktivieren : arivaReaktivieren) {
                    int reaktivierenId = Integer.valueOf(singleReaktivieren.getID());

                    ArivaBlockArivaReaktivieren arivaBlockReaktivieren = new ArivaBlockArivaReaktivieren("-1", Integer.valueOf(getID()), reaktivierenId, "", "0");
                    arivaBlockReaktivieren.setFlag(NEW_FLAG);

                    Vector<String> arivaBlcokReaktivierenStatements = arivaBlockReaktivieren.getStatements();

                    if (arivaBlcokReaktivierenStatements.size() == 1) {
                        statement.executeUpdate(arivaBlcokReaktivierenStatements.get(0));
                    }
                }
            }
        }
        return tableName;
    }

    /**
     * Escapes a value for use inside a quoted SQL string literal.
     *
     * @param value the value to escape.
     * @return the escaped value.
     */
    private static String escapeSqlString(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * The length of the database attribute <strong>arivablocktitel</strong>.
     *
     * @return the length.
     */
    public static int getArivablocktitelAttributeSize() {
        return 255;
    }

    /**
     * Sets the new value <i>arivablocktitel</i> for the field
     * <strong>arivablocktitel</strong>.
     *
     * @param arivablocktitel the value for <strong>arivablocktitel</strong>.
     */
    public void setArivablocktitel(String arivablocktitel) {
        arivaBlockTitel = arivablocktitel;
    }

    /**
     * Returns the value of the attribute <strong>arivaBlockTitel</strong>.
     *
     * @return the value for <strong>arivaBlockTitel</strong>.
     */
    public String getArivablocktitel() {
        return arivaBlockTitel;
    }

    /**
     * The length of the database attribute,
     * <strong>arivablockbeschreibung</strong>.
     *
     * @return the length.
     */
    public static int getArivablockbeschreibungAttributeSize() {
        return 21845;
    }

    /**
     * Sets the new value <i>arivablockbeschreibung</i> for the attribute
     * <strong>arivablockbeschreibung</strong>.
     *
     * @param arivablockbeschreibung the value for <strong>arivablockbeschreibung</strong>.
     */
    public void setArivablockbeschreibung(String arivablockbeschreibung) {
        arivaBlockBeschreibung = arivablockbeschreibung;
    }

    /**
     * Returns the value of the attribute <strong>arivablockbeschreibung</strong>.
     *
     * @return the value of the attribute <strong>arivablockbeschreibung</strong>.
     */
    public String getArivablockbeschreibung() {
        return arivaBlockBeschreibung;
    }

    /**
     * The length of the database attribute,
     * <strong>arivablockzeitmin</strong>.
     *
     * @return the length.
     */
    public static int getArivablockzeitminAttributeSize() {
        return 11;
    }

    /**
     * Sets the new value <i>arivablockzeitmin</i> for the field
     * <strong>arivablockzeitmin</strong>.
     *
     * @param arivablockzeitmin the value for <strong>arivablockzeitmin</strong>.
     */
    public void setArivablockzeitmin(int arivablockzeitmin) {
        arivaBlockZeitMin = arivablockzeitmin;
    }

    /**
     * Returns the value of the attribute <strong>arivablockzeitmin</strong>.
     *
     * @return the value for <strong>arivablockzeitmin</strong>.
     */
    public int getArivablockzeitmin() {
        return arivaBlockZeitMin;
    }

    /**
     * The length of the database attribute,
     * <strong>arivablockzeitmax</strong>.
     *
     * @return the length.
     */
    public static int getArivablockzeitmaxAttributeSize() {
        return 11;
    }

    /**
     * Sets the new value <i>arivablockzeitmax</i> for the field
     * <strong>arivablockzeitmax</strong>.
     *
     * @param arivablockzeitmax the value for <strong>arivablockzeitmax</strong>.
     */
    public void setArivablockzeitmax(int arivablockzeitmax) {
        arivaBlockZeitMax = arivablockzeitmax;
    }

    /**
     * Returns the value of the attribute <strong>arivablockzeitmax</strong>.
     *
     * @return the value for <strong>arivablockzeitmax</strong>.
     */
    public int getArivablockzeitmax() {
        return arivaBlockZeitMax;
    }

    /**
     * The length of the database <strong>idperson</strong>.
     *
     * @return the length of the database attribute.
     */
    public static int getIdpersonAttributeSize() {
        return 11;
    }

    /**
     * Sets the new value <i>idperson</i> for the attribute
     * <strong>idperson</strong>.
     *
     * @param idperson the value for <strong>idperson</strong>.
     */
    public void setIdperson(int idperson) {
        idPerson = idperson;
    }

    /**
     * Returns the value for <strong>idperson</strong>.
     *
     * @return the value for attribute <strong>idperson</strong>.
     */
    public int getIdperson() {
        return idPerson;
    }

    /**
     * The length of the database <strong>idausrichten</strong>.
     *
     * @return the length of the database attribute.
     */
    public static int getIdausrichtenAttributeSize() {
        return 11;
    }

    /**
     * Sets the new value <i>idarivaausrichten</i> for the attribute
     * <strong>idausrichten</strong>.
     *
     * @param idarivaausrichten the value for <strong>idarivaausrichten</strong>.
     */
    public void setIdArivaAusrichten(int idarivaausrichten) {
        idArivaAusrichten = idarivaausrichten;
    }

    /**
     * Returns the value for <strong>idarivaausrichten</strong>.
     *
     * @return the value for attribute <strong>idarivaausrichten</strong>.
     */
    public int getIdArivaAusrichten() {
        return idArivaAusrichten;
    }

    /**
     * The length of the database <strong>idinformieren</strong>.
     *
     * @return the length of the database attribute.
     */
    public static int getIdinformierenAttributeSize() {
        return 11;
    }

    /**
     * Sets the new value <i>idarivainformieren</i> for the attribute
     * <strong>idinformieren</strong>.
     *
     * @param idarivainformieren the value for <strong>idarivainformieren</strong>.
     */
    public void setIdArivaInformieren(int idarivainformieren) {
        idArivaInformieren = idarivainformieren;
    }

    /**
     * Returns the value for <strong>idarivainformieren</strong>.
     *
     * @return the value for attribute <strong>idarivainformieren</strong>.
     */
    public int getIdArivaInformieren() {
        return idArivaInformieren;
    }

    /**
     * The length of the database <strong>idverarbeiten</strong>.
     *
     * @return the length of the database attribute.
     */
    public static int getIdArivaVerarbeitenAttributeSize() {
        return 11;
    }

    /**
     * Sets the new value <i>idarivaverarbeiten</i> for the attribute
     * <strong>idverarbeiten</strong>.
     *
     * @param idarivaverarbeiten the value for <strong>idarivaverarbeiten</strong>.
     */
    public void setIdArivaVerarbeiten(int idarivaverarbeiten) {
        idArivaVerarbeiten = idarivaverarbeiten;
    }

    /**
     * Returns the value for <strong>idarivaverarbeiten</strong>.
     *
     * @return the value for attribute <strong>idarivaverarbeiten</strong>.
     */
    public int getIdArivaVerarbeiten() {
        return idArivaVerarbeiten;
    }

    /**
     * The length of the database attribute <strong>idauswerten</strong>.
     *
     * @return the length of the database attribute.
     */
    public static int getIdArivaAuswertenAttributeSize() {
        return 11;
    }

    /**
     * Sets the new value <i>idarivaauswerten</i> for the attribute
     * <strong>idauswerten</strong>.
     *
     * @param idarivaauswerten the value for <strong>idauswerten</strong>.
     */
    public void setIdArivaAuswerten(int idarivaauswerten) {
        idArivaAuswerten = idarivaauswerten;
    }

    /**
     * Returns the value for <strong>idarivaauswerten</strong>.
     *
     * @return the value for attribute <strong>idarivaauswerten</strong>.
     */
    public int getIdArivaAuswerten() {
        return idArivaAuswerten;
    }

    /**
     * The length of the database attribute
     * <strong>lastchange.</strong>.
     *
     * @return the length of the database attribute.
     */
    public static int getLastchangeAttributeSize() {
        return 19;
    }

    /**
     * Sets the new value <i>lastchange</i> for the field
     * <strong>lastchange</strong>.
     *
     * @param lastchange the value for <strong>lastchange</strong>.
     */
    public void setLastchange(String lastchange) {
        this.lastchange = lastchange;
    }

    /**
     * Returns the value of the field <strong>lastchange</strong>.
     *
     * @return the value of the field <strong>lastchange</strong>.
     */
    public String getLastchange() {
        return lastchange;
    }

    /**
     * The length of the database attribute
     * <strong>deleted.</strong>.
     *
     * @return the length of the database attribute.
     */
    public static int getDeletedAttributeSize() {
        return 1;
    }

    /**
     * Sets the new value <i>deleted</i> for the field
     * <strong>deleted</strong>.
     *
     * @param deleted the value for <strong>deleted</strong>.
     */
    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    /**
     * Returns the value of the field <strong>deleted</strong>.
     *
     * @return the value of the field <strong>deleted</strong>.
     */
    public String getDeleted() {
        return this.deleted;
    }

    /**
     * Returns the relation object of table {@link ArivaAusrichten}.
     *
     * @return the {@link ArivaAusrichten} object.
     */
    public ArivaAusrichten getArivaAusrichten() {
        return arivaAusrichten;
    }

    /**
     * Sets the relation object of table {@link ArivaAusrichten}.
     *
     * @param ausrichten the {@link ArivaAusrichten} object.
     */
    public void setArivaAusrichten(ArivaAusrichten ausrichten) {
        arivaAusrichten = ausrichten;
    }

    /**
     * Returns the relation object of table {@link ArivaReaktivieren}.
     *
     * @return the {@link ArivaReaktivieren} object.
     */
    public Vector<ArivaReaktivieren> getArivaReaktivieren() {
        return arivaReaktivieren;
    }

    /**
     * Sets the relation object of table {@link ArivaReaktivieren}.
     *
     * @param arivaReaktivieren the {@link ArivaReaktivieren} object.
     */
    public void setArivaReaktivieren(Vector<ArivaReaktivieren> arivaReaktivieren) {
        this.arivaReaktivieren = arivaReaktivieren;
    }

    /**
     * adds a relation object of table {@link ArivaReaktivieren}.
     *
     * @param arivaReaktivieren the {@link ArivaReaktivieren} object.
     */
    public void addArivaReaktivieren(ArivaReaktivieren arivaReaktivieren) {
        if (this.arivaReaktivieren == null) {
            this.arivaReaktivieren = new Vector<ArivaReaktivieren>();
        }
        this.arivaReaktivieren.add(arivaReaktivieren);
    }

    /**
     * Returns the relation object of table {@link ArivaInformieren}.
     *
     * @return the {@link ArivaInformieren} object.
     */
    public ArivaInformieren getArivaInformieren() {
        return arivaInformieren;
    }

    /**
     * Sets the relation object of table {@link ArivaInformieren}.
     *
     * @param arivaInformieren the {@link ArivaInformieren} object.
     */
    public void setArivaInformieren(ArivaInformieren arivaInformieren) {
        this.arivaInformieren = arivaInformieren;
    }

    /**
     * Returns the relation object of table {@link ArivaVerarbeiten}.
     *
     * @return the {@link ArivaVerarbeiten} object.
     */
    public ArivaVerarbeiten getArivaVerarbeiten() {
        return arivaVerarbeiten;
    }

    /**
     * Sets the relation object of table {@link ArivaVerarbeiten}.
     *
     * @param arivaVerarbeiten the {@link ArivaVerarbeiten} object.
     */
    public void setArivaVerarbeiten(ArivaVerarbeiten arivaVerarbeiten) {
        this.arivaVerarbeiten = arivaVerarbeiten;
    }

    /**
     * Returns the relation object of table {@link ArivaAuswerten}.
     *
     * @return the {@link ArivaAuswerten} object.
     */
    public ArivaAuswerten getArivaAuswerten() {
        return arivaAuswerten;
    }

    /**
     * Sets the relation object of table {@link ArivaAuswerten}.
     *
     * @param arivaAuswerten the {@link ArivaAuswerten} object.
     */
    public void setArivaAuswerten(ArivaAuswerten arivaAuswerten) {

        this.arivaAuswerten = arivaAuswerten;
    }

    /**
     * This method takes the result set from {@link ConnectedToDatabase} and puts it into a vector for later retrieval.
     *
     * @param result the result set from the database.
     * @throws DaldaDexException in case of a problem.
     * @throws Exception      in case of a problem.
     */
    @Override
    public void setResponse(ResultSet result) throws DaldaDexException, Exception {
        getObjects().removeAllElements();
        try {
            boolean dataNotFound = true;
            if (getFlag() == GET_FLAG) {
                while (result.next()) {
                    String arivablockid = result.getString("arivablockid");
                    String arivablockArivablocktitel = result.getString("arivablocktitel");
                    String arivablockArivablockbeschreibung = result.getString("arivablockbeschreibung");
                    int arivablockArivablockzeitmin = result.getInt("arivablockzeitmin");
                    int arivablockArivablockzeitmax = result.getInt("arivablockzeitmax");
                    int arivablockIdperson = result.getInt("idperson");
                    int arivablockIdausrichten = result.getInt("idarivaausrichten");
                    int arivablockIdinformieren = result.getInt("idarivainformieren");
                    int arivablockIdverarbeiten = result.getInt("idarivaverarbeiten");
                    int arivablockIdauswerten = result.getInt("idarivaauswerten");

                    ArivaBlock tempArivaBlock = new ArivaBlock(arivablockid, arivablockArivablocktitel, arivablockArivablockbeschreibung, arivablockArivablockzeitmin,
                            arivablockArivablockzeitmax, arivablockIdperson, arivablockIdausrichten, arivablockIdinformieren, arivablockIdverarbeiten, arivablockIdauswerten,
                            "", "0");

                    ArivaAusrichten tempArivaAusrichten = new ArivaAusrichten();
                    tempArivaAusrichten.setID(String.valueOf(tempArivaBlock.getIdArivaAusrichten()));
                    tempArivaAusrichten.setFlag(GET_FLAG);

                    ArivaInformieren tempInformieren = new ArivaInformieren();
                    tempInformieren.setID(String.valueOf(tempArivaBlock.getIdArivaInformieren()));
                    tempInformieren.setFlag(GET_FLAG);

                    ArivaVerarbeiten tempVerarbeiten = new ArivaVerarbeiten();
                    tempVerarbeiten.setID(String.valueOf(tempArivaBlock.getIdArivaVerarbeiten()));
                    tempVerarbeiten.setFlag(GET_FLAG);

                    ArivaAuswerten tempArivaAuswerten = new ArivaAuswerten();
                    tempArivaAuswerten.setID(String.valueOf(tempArivaBlock.getIdArivaAuswerten()));
                    tempArivaAuswerten.setFlag(GET_FLAG);

                    tempArivaBlock.setArivaAusrichten(tempArivaAusrichten);
                    tempArivaBlock.setArivaInformieren(tempInformieren);
                    tempArivaBlock.setArivaVerarbeiten(tempVerarbeiten);
                    tempArivaBlock.setArivaAuswerten(tempArivaAuswerten);

                    vecXSOS.add(tempArivaBlock);

                    dataNotFound = false;
                }
            } else if (getFlag() == GET_ALL_DATA_FLAG) {
                while (result.next()) {
                    String arivablockid = result.getString("arivablockid");
                    ArivaBlock tempArivaBlock = new ArivaBlock();
                    tempArivaBlock.setID(arivablockid);

                    // One row per linked ArivaReaktivieren: reuse the block if it was already read
                    boolean isInXSOSVector = false;
                    for (ArivaBlock arivaBlock : vecXSOS) {
                        if (arivaBlock.equals(tempArivaBlock)) {
                            isInXSOSVector = true;
                            tempArivaBlock = arivaBlock;
                            break;
                        }
                    }

                    if (isInXSOSVector) {
                        String reaktivierenid = result.getString("arivareaktivierenid");

                        if (reaktivierenid != null) {
                            String reaktivierentitel = result.getString("arivareaktivierentitel");
                            String reaktivierenbeschreibung = result.getString("arivareaktivierenbeschreibung");
                            int reaktivierenzeitmin = result.getInt("arivareaktivierenzeitmin");
                            int reaktivierenzeitmax = result.getInt("arivareaktivierenzeitmax");

                            ArivaReaktivieren tempReaktivieren = new ArivaReaktivieren(reaktivierenid, reaktivierentitel, reaktivierenbeschreibung, reaktivierenzeitmin,
                                    reaktivierenzeitmax, "", "0");

                            tempArivaBlock.addArivaReaktivieren(tempReaktivieren);
                        }
                    } else {
                        String arivablockArivablocktitel = result.getString("arivablocktitel");
                        String arivablockArivablockbeschreibung = result.getString("arivablockbeschreibung");
                        int arivablockArivablockzeitmin = result.getInt("arivablockzeitmin");
                        int arivablockArivablockzeitmax = result.getInt("arivablockzeitmax");
                        int arivablockIdperson = result.getInt("idperson");
                        int arivablockIdausrichten = result.getInt("idarivaausrichten");
                        int arivablockIdinformieren = result.getInt("idarivainformieren");
                        int arivablockIdverarbeiten = result.getInt("idarivaverarbeiten");
                        int arivablockIdauswerten = result.getInt("idarivaauswerten");

                        tempArivaBlock = new ArivaBlock(arivablockid, arivablockArivablocktitel, arivablockArivablockbeschreibung, arivablockArivablockzeitmin,
                                arivablockArivablockzeitmax, arivablockIdperson, arivablockIdausrichten, arivablockIdinformieren, arivablockIdverarbeiten, arivablockIdauswerten,
                                "", "0");

                        String ausrichtenid = result.getString("arivaausrichtenid");
                        String ausrichtentitel = result.getString("arivaausrichtentitel");
                        String ausrichtenbeschreibung = result.getString("arivaausrichtenbeschreibung");
                        int ausrichtenzeitmin = result.getInt("arivaausrichtenzeitmin");
                        int ausrichtenzeitmax = result.getInt("arivaausrichtenzeitmax");

                        String reaktivierenid = result.getString("arivareaktivierenid");

                        if (reaktivierenid != null) {
                            String reaktivierentitel = result.getString("arivareaktivierentitel");
                            String reaktivierenbeschreibung = result.getString("arivareaktivierenbeschreibung");
                            int reaktivierenzeitmin = result.getInt("arivareaktivierenzeitmin");
                            int reaktivierenzeitmax = result.getInt("arivareaktivierenzeitmax");

                            ArivaReaktivieren tempReaktivieren = new ArivaReaktivieren(reaktivierenid, reaktivierentitel, reaktivierenbeschreibung, reaktivierenzeitmin,
                                    reaktivierenzeitmax, "", "0");
                            tempArivaBlock.addArivaReaktivieren(tempReaktivieren);
                        }

                        String informierenid = result.getString("arivainformierenid");
                        String informierentitel = result.getString("arivainformierentitel");
                        String informierenbeschreibung = result.getString("arivainformierenbeschreibung");
                        int informierenzeitmin = result.getInt("arivainformierenzeitmin");
                        int informierenzeitmax = result.getInt("arivainformierenzeitmax");

                        String verarbeitenid = result.getString("arivaverarbeitenid");
                        String verarbeitentitel = result.getString("arivaverarbeitentitel");
                        String verarbeitenbeschreibung = result.getString("arivaverarbeitenbeschreibung");
                        int verarbeitenzeitmin = result.getInt("arivaverarbeitenzeitmin");
                        int verarbeitenzeitmax = result.getInt("arivaverarbeitenzeitmax");

                        String auswertenid = result.getString("arivaauswertenid");
                        String auswertentitel = result.getString("arivaauswertentitel");
                        String auswertenbeschreibung = result.getString("arivaauswertenbeschreibung");
                        int auswertenzeitmin = result.getInt("arivaauswertenzeitmin");
                        int auswertenzeitmax = result.getInt("arivaauswertenzeitmax");

                        ArivaAusrichten tempAusrichten = new ArivaAusrichten(ausrichtenid, ausrichtentitel, ausrichtenbeschreibung, ausrichtenzeitmin, ausrichtenzeitmax,
                                "", "0");
                        ArivaInformieren tempInformieren = new ArivaInformieren(informierenid, informierentitel, informierenbeschreibung, informierenzeitmin, informierenzeitmax,
                                "", "0");
                        ArivaVerarbeiten tempVerarbeiten = new ArivaVerarbeiten(verarbeitenid, verarbeitentitel, verarbeitenbeschreibung, verarbeitenzeitmin, verarbeitenzeitmax,
                                "", "0");
                        ArivaAuswerten tempAuswerten = new ArivaAuswerten(auswertenid, auswertentitel, auswertenbeschreibung, auswertenzeitmin, auswertenzeitmax, "", "0");

                        tempArivaBlock.setArivaAusrichten(tempAusrichten);
                        tempArivaBlock.setArivaInformieren(tempInformieren);
                        tempArivaBlock.setArivaVerarbeiten(tempVerarbeiten);
                        tempArivaBlock.setArivaAuswerten(tempAuswerten);

                        vecXSOS.add(tempArivaBlock);
                    }
                    dataNotFound = false;
                }
            }
            if (dataNotFound) {
                super.setID(null);
            }

            if (vecXSOS.size() == 1) {
                ArivaBlock tempArivablock = vecXSOS.get(0);
                id = tempArivablock.getID();
                arivaBlockTitel = tempArivablock.getArivablocktitel();
                arivaBlockBeschreibung = tempArivablock.getArivablockbeschreibung();
                arivaBlockZeitMin = tempArivablock.getArivablockzeitmin();
                arivaBlockZeitMax = tempArivablock.getArivablockzeitmax();
                idPerson = tempArivablock.getIdperson();
                idArivaAusrichten = tempArivablock.getIdArivaAusrichten();
                idArivaInformieren = tempArivablock.getIdArivaInformieren();
                idArivaVerarbeiten = tempArivablock.getIdArivaVerarbeiten();
                idArivaAuswerten = tempArivablock.getIdArivaAuswerten();
                lastchange = tempArivablock.getLastchange();
                deleted = tempArivablock.getDeleted();
                arivaAusrichten = tempArivablock.getArivaAusrichten();
                arivaReaktivieren = tempArivablock.getArivaReaktivieren();
                arivaInformieren = tempArivablock.getArivaInformieren();
                arivaVerarbeiten = tempArivablock.getArivaVerarbeiten();
                arivaAuswerten = tempArivablock.getArivaAuswerten();
                vecXSOS = null;
            }
        } catch (Exception exc) {
            System.out.println("Fehler Arivablock.setResponse(): " + this.getClass().getName() + ": " + exc.toString());
        }
    }

    /**
     * This method compares the Object with an object of type 'XSOS' ({@link Object#equals(Object)}).
     *
     * @param obj the object to compare.
     * @return true if the object is equally.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof XSOS) {
            return this.getID().equals(((ArivaBlock) obj).getID());
        } else {
            return super.equals(obj);
        }
    }

    /**
     * In addition to the {@link #getID} method,
     * it returns the value of the attribute <strong>arivablocktitel</strong>.
     *
     * @return the id and the value of the attribute <strong>arivablocktitel</strong>.
     */
    @Override
    public String toString() {
        return String.valueOf(getID()) + " - " + getArivablocktitel();
    }
}
