-- Base schema: every table and column the program reads and writes, each with lastchange and deleted.
-- Ids the code reads back as generated keys are auto_increment.

CREATE TABLE abkuerzung (
  abkuerzungid int NOT NULL AUTO_INCREMENT,
  idaccount int,
  abkuerzung varchar(255),
  bedeutung varchar(255),
  beschreibung varchar(255),
  validatect varchar(255),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (abkuerzungid)
);
CREATE TABLE account (
  accountid int NOT NULL AUTO_INCREMENT,
  accountname varchar(50),
  passwort varchar(50),
  idperson int,
  idbenutzerkonto int,
  createdonwebservice varchar(255),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (accountid)
);
CREATE TABLE apprentice (
  apprenticeid int NOT NULL AUTO_INCREMENT,
  idperson int,
  vertragsstart date,
  vertragsende date,
  ausbildungsct int,
  idfachrichtung int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (apprenticeid)
);
CREATE TABLE arbeitsjournalkommentar (
  arbeitsjournalkommentarid int NOT NULL AUTO_INCREMENT,
  idarbeitsjournal int,
  idaccount int,
  kommentar text,
  kommentardatum date,
  kommentarzeit time,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arbeitsjournalkommentarid)
);
CREATE TABLE arbeitsjournal (
  arbeitsjournalid int NOT NULL AUTO_INCREMENT,
  idapprentice int,
  wesentlichearbeiten varchar(255),
  faehigkeitenunderfahrungen varchar(255),
  gedankenundemotionen varchar(255),
  datum varchar(255),
  keinarbeitsjournalct int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arbeitsjournalid)
);
CREATE TABLE arbeitsjournalfile (
  arbeitsjournalfileid int NOT NULL AUTO_INCREMENT,
  filename varchar(255),
  arbeitsjournalfile longblob,
  idarbeitsjournal int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arbeitsjournalfileid)
);
CREATE TABLE arivaausrichten (
  arivaausrichtenid int NOT NULL AUTO_INCREMENT,
  arivaausrichtentitel varchar(255),
  arivaausrichtenbeschreibung text,
  arivaausrichtenzeitmin int,
  arivaausrichtenzeitmax int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arivaausrichtenid)
);
CREATE TABLE arivaauswerten (
  arivaauswertenid int NOT NULL AUTO_INCREMENT,
  arivaauswertentitel varchar(255),
  arivaauswertenbeschreibung varchar(255),
  arivaauswertenzeitmin int,
  arivaauswertenzeitmax int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arivaauswertenid)
);
CREATE TABLE arivablockarivareaktivieren (
  arivablockarivareaktivierenid int NOT NULL AUTO_INCREMENT,
  idarivablock int,
  idarivareaktivieren int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arivablockarivareaktivierenid)
);
CREATE TABLE arivablock (
  arivablockid int NOT NULL AUTO_INCREMENT,
  arivablocktitel varchar(255),
  arivablockbeschreibung text,
  arivablockzeitmin int,
  arivablockzeitmax int,
  idperson int,
  idarivaausrichten int,
  idarivainformieren int,
  idarivaverarbeiten int,
  idarivaauswerten int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arivablockid)
);
CREATE TABLE arivainformieren (
  arivainformierenid int NOT NULL AUTO_INCREMENT,
  arivainformierentitel varchar(255),
  arivainformierenbeschreibung varchar(255),
  arivainformierenzeitmin int,
  arivainformierenzeitmax int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arivainformierenid)
);
CREATE TABLE arivareaktivierenbild (
  arivareaktivierenbildid int NOT NULL AUTO_INCREMENT,
  bild longblob,
  filename varchar(255),
  idarivareaktivieren int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arivareaktivierenbildid)
);
CREATE TABLE arivareaktivieren (
  arivareaktivierenid int NOT NULL AUTO_INCREMENT,
  arivareaktivierentitel varchar(255),
  arivareaktivierenbeschreibung text,
  arivareaktivierenzeitmin int,
  arivareaktivierenzeitmax int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arivareaktivierenid)
);
CREATE TABLE arivaverarbeiten (
  arivaverarbeitenid int NOT NULL AUTO_INCREMENT,
  arivaverarbeitentitel varchar(255),
  arivaverarbeitenbeschreibung text,
  arivaverarbeitenzeitmin int,
  arivaverarbeitenzeitmax int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (arivaverarbeitenid)
);
CREATE TABLE ausleihe (
  ausleiheid int NOT NULL AUTO_INCREMENT,
  idbuch int,
  idperson int,
  ausleihdatum datetime,
  rueckgabedatum datetime,
  bemerkungen varchar(500),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (ausleiheid)
);
CREATE TABLE benutzerkonto (
  benutzerkontoid int NOT NULL AUTO_INCREMENT,
  benutzerkontoname varchar(255),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (benutzerkontoid)
);
CREATE TABLE beobachtung (
  beobachtungid int NOT NULL AUTO_INCREMENT,
  bewertungct int,
  beobachtungstext text,
  idunterkompetenz int,
  idkompetenzdetail int,
  erfassungsdatum datetime,
  idapprentice int,
  idauthor int,
  idbildungsbericht int,
  versteckt int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (beobachtungid)
);
CREATE TABLE beobachtungsbild (
  beobachtungsbildid int NOT NULL AUTO_INCREMENT,
  bild longblob,
  filename varchar(255),
  idbeobachtung int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (beobachtungsbildid)
);
CREATE TABLE bildungsbericht (
  bildungsberichtid int NOT NULL AUTO_INCREMENT,
  berichtsemester int,
  abmachungkurstext varchar(500),
  diversestext varchar(500),
  idapprentice int,
  idaccountvorgesetzter int,
  auszubildenderfeedbackausbildung varchar(500),
  auszubildenderfeedbackbetreuunng varchar(500),
  datumbesprechung datetime,
  abschlussdatum date,
  abgabedatum date,
  bildungspersonct int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (bildungsberichtid)
);
CREATE TABLE buch (
  buchid int NOT NULL AUTO_INCREMENT,
  name varchar(70),
  author varchar(255),
  idbesitzer int,
  preis varchar(8),
  isbn10 varchar(10),
  isbn13 varchar(13),
  produktartct int,
  beschreibung varchar(500),
  lagerposition varchar(70),
  bild longblob,
  idjurbesitzer int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (buchid)
);
CREATE TABLE company (
  companyid int NOT NULL AUTO_INCREMENT,
  uid varchar(20),
  uidaddition varchar(50),
  companyname varchar(100),
  address varchar(50),
  christmasbonus varchar(1),
  bonus varchar(1),
  vacationdays int,
  companylawct int,
  rechtsfaehigkeitct int,
  email varchar(50),
  foundingdate date,
  idcompany int,
  referencenumber varchar(18),
  mbafirmenid varchar(20),
  mwstnummer varchar(20),
  firmeniban varchar(34),
  firmenbeschreibung varchar(500),
  postfach varchar(20),
  firmenlogo longblob,
  remarks varchar(500),
  idrelationshiptype int,
  idort int,
  phone varchar(30),
  idceo int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (companyid)
);
CREATE TABLE xelhamodulbenutzerkonto (
  xelhamodulbenutzerkontoid int NOT NULL AUTO_INCREMENT,
  idxelhamodul int,
  idbenutzerkonto int,
  cdright varchar(255),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (xelhamodulbenutzerkontoid)
);
CREATE TABLE xelhamoduleinstellungct (
  xelhamoduleinstellungctid int NOT NULL AUTO_INCREMENT,
  sprachschluesselwert varchar(255),
  idxelhamoduleinstellung int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (xelhamoduleinstellungctid)
);
CREATE TABLE xelhamoduleinstellung (
  xelhamoduleinstellungid int NOT NULL AUTO_INCREMENT,
  einstellungsname varchar(255),
  sprachschluessel varchar(255),
  istgruppenbezogen int,
  istpersonenbezogen int,
  guielementtyp int,
  regex varchar(255),
  istpflichtfeld int,
  minlaenge int,
  maxlaenge int,
  idxelhamodul int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (xelhamoduleinstellungid)
);
CREATE TABLE xelhamoduleinstellungwert (
  xelhamoduleinstellungwertid int NOT NULL AUTO_INCREMENT,
  xelhamoduleinstellungwert varchar(255),
  idxelhamoduleinstellung int,
  idperson int,
  idgruppe int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (xelhamoduleinstellungwertid)
);
CREATE TABLE xelhamodul (
  xelhamodulid int NOT NULL AUTO_INCREMENT,
  name varchar(255),
  beschreibung varchar(255),
  modulnummer varchar(255),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (xelhamodulid)
);
CREATE TABLE examaccount (
  examaccountid int NOT NULL AUTO_INCREMENT,
  idstudent int,
  passwort varchar(255),
  datum varchar(255),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (examaccountid)
);
CREATE TABLE fach (
  fachid int NOT NULL AUTO_INCREMENT,
  idschulmodul int,
  idapprentice int,
  semester int,
  modultypct int,
  note double,
  bemerkung varchar(500),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (fachid)
);
CREATE TABLE fachrichtung (
  fachrichtungid int NOT NULL AUTO_INCREMENT,
  name varchar(100),
  anzahllehrjahre int,
  active varchar(1),
  bms varchar(1),
  efz varchar(1),
  comment text,
  idlehrberuf int,
  multicheckxmlkey varchar(255),
  multicheckunitid int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (fachrichtungid)
);
CREATE TABLE filiale (
  filialeid int NOT NULL AUTO_INCREMENT,
  filialenname varchar(100),
  address varchar(50),
  filialenbeschreibung varchar(255),
  postfach varchar(255),
  filialenlogo longblob,
  remarks varchar(255),
  idcompany int,
  idort int,
  idfilialleiter int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (filialeid)
);
CREATE TABLE gruppe (
  gruppeid int NOT NULL AUTO_INCREMENT,
  gruppenname varchar(100),
  gruppenbeschreibung varchar(500),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (gruppeid)
);
CREATE TABLE gruppenmitglied (
  gruppenmitgliedid int NOT NULL AUTO_INCREMENT,
  rollenname varchar(255),
  gruppenadmin varchar(255),
  idgruppe int,
  idperson int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (gruppenmitgliedid)
);
CREATE TABLE handlungskompetenzbereich (
  handlungskompetenzbereichid int NOT NULL AUTO_INCREMENT,
  bivoidentifikation varchar(5),
  beschreibung varchar(250),
  idlehrberuf int,
  idfachrichtung int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (handlungskompetenzbereichid)
);
CREATE TABLE handlungskompetenzlernzielkontrolle (
  handlungskompetenzlernzielkontrolleid int NOT NULL AUTO_INCREMENT,
  idhandlungskompetenzziel int,
  idhandlungskompetenzstatus int,
  idapprentice int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (handlungskompetenzlernzielkontrolleid)
);
CREATE TABLE handlungskompetenzstatus (
  handlungskompetenzstatusid int NOT NULL AUTO_INCREMENT,
  handlungskompetenzstatusname varchar(30),
  idlehrberuf int,
  idfachrichtung int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (handlungskompetenzstatusid)
);
CREATE TABLE handlungskompetenz (
  handlungskompetenzid int NOT NULL AUTO_INCREMENT,
  bivoidentifikation varchar(5),
  beschreibung varchar(250),
  handlungssituation varchar(1000),
  methodenkompetenz varchar(200),
  sozialkompetenz varchar(200),
  selbstkompetenz varchar(200),
  idhandlungskompetenzbereich int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (handlungskompetenzid)
);
CREATE TABLE handlungskompetenzziel (
  handlungskompetenzzielid int NOT NULL AUTO_INCREMENT,
  bivoidentifikation varchar(5),
  beschreibung varchar(400),
  idhandlungskompetenz int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (handlungskompetenzzielid)
);
CREATE TABLE ipabericht (
  ipaberichtid int NOT NULL AUTO_INCREMENT,
  ipadatum date,
  note double,
  bewertung int,
  bemerkung text,
  kandidat varchar(110),
  ipabericht longblob,
  ipabewertung longblob,
  ipacode longblob,
  ipacodefiletype varchar(255),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (ipaberichtid)
);
CREATE TABLE kitakind (
  kitakindid int NOT NULL AUTO_INCREMENT,
  vorname varchar(50),
  middlename varchar(50),
  name varchar(50),
  geburtsdatum date,
  idorte int,
  strasse varchar(50),
  foto longblob,
  gender varchar(1),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  anwesend varchar(4),
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (kitakindid)
);
CREATE TABLE kitabuchung (
  kitabuchungid int NOT NULL AUTO_INCREMENT,
  zeit datetime,
  bemerkungen varchar(100),
  idkitakind int,
  einbuchung int,
  deleted tinyint(1) DEFAULT 0,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (kitabuchungid)
);
CREATE TABLE kompetenz (
  kompetenzid int NOT NULL AUTO_INCREMENT,
  kompetenzname varchar(100),
  bildungsberichtpdfmap varchar(255),
  bildungsberichtnummer double,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (kompetenzid)
);
CREATE TABLE kompetenzdetail (
  kompetenzdetailid int NOT NULL AUTO_INCREMENT,
  kompetenzdetailname varchar(150),
  idunterkompetenz int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (kompetenzdetailid)
);
CREATE TABLE language (
  languageid int NOT NULL AUTO_INCREMENT,
  languagename varchar(30),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (languageid)
);
CREATE TABLE lehrberuf (
  lehrberufid int NOT NULL AUTO_INCREMENT,
  name varchar(100),
  durationyears int,
  lehrberuftypct int,
  wayup int,
  multicheckxmlkey varchar(255),
  multicheckunitid int,
  comment text,
  idmultichecktest int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (lehrberufid)
);
CREATE TABLE lehrlingleistungsziel (
  lehrlingleistungszielid int NOT NULL AUTO_INCREMENT,
  idleistungsziel int,
  idapprentice int,
  zielakzeptiert tinyint(1) DEFAULT 0,
  zielbewertung int,
  bewertungsdatum datetime,
  erstellungsdatum date,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (lehrlingleistungszielid)
);
CREATE TABLE leistungsziel (
  leistungszielid int NOT NULL AUTO_INCREMENT,
  leistungszieltitel varchar(255),
  leistungszielbemerkung text,
  semester int,
  istindividuellesziel tinyint(1) DEFAULT 0,
  istgruppenziel tinyint(1) DEFAULT 0,
  idgruppe int,
  idzielkompetenz int,
  idzielausbildung int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (leistungszielid)
);
CREATE TABLE lernort (
  lernortid int NOT NULL AUTO_INCREMENT,
  lernortsname varchar(30),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (lernortid)
);
CREATE TABLE modulart (
  modulartid int NOT NULL AUTO_INCREMENT,
  modulartname varchar(110),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (modulartid)
);
CREATE TABLE modulelement (
  modulelementid int NOT NULL AUTO_INCREMENT,
  modulname varchar(120),
  preis varchar(10),
  abkuerzung varchar(10),
  releasejahr varchar(4),
  version varchar(15),
  bemerkung varchar(500),
  idmodulart int,
  idlernort int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (modulelementid)
);
CREATE TABLE modulelementlehrberuf (
  modulelementlehrberufid int NOT NULL AUTO_INCREMENT,
  idlehrberuf int,
  idmodulelement int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (modulelementlehrberufid)
);
CREATE TABLE modulplan (
  modulplanid int NOT NULL AUTO_INCREMENT,
  planname varchar(100),
  idaccount int,
  wayup int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (modulplanid)
);
CREATE TABLE modulplanfachrichtung (
  modulplanfachrichtungid int NOT NULL AUTO_INCREMENT,
  idmodulplan int,
  idfachrichtung int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (modulplanfachrichtungid)
);
CREATE TABLE modulplanlehrberuf (
  modulplanlehrberufid int NOT NULL AUTO_INCREMENT,
  idmodulplan int,
  idlehrberuf int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (modulplanlehrberufid)
);
CREATE TABLE modulplanzuteilung (
  modulplanzuteilungid int NOT NULL AUTO_INCREMENT,
  idgruppe int,
  idmodulplan int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (modulplanzuteilungid)
);
CREATE TABLE modulzuteilung (
  modulzuteilungid int NOT NULL AUTO_INCREMENT,
  idmodulplan int,
  idmodulelement int,
  semester int,
  gewichtung double,
  idmodulart int,
  idlernort int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (modulzuteilungid)
);
CREATE TABLE multicheck (
  multicheckid int NOT NULL AUTO_INCREMENT,
  guid varchar(36),
  gesamtpunktzahl varchar(1),
  idperson int,
  idpersonschueler int,
  idlehrberuf int,
  idfachrichtung int,
  versuch varchar(1),
  erfassungsdatum datetime,
  idmultichecktest int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  durchfuehrungsdatum date,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (multicheckid)
);
CREATE TABLE multicheckvoucher (
  multicheckvoucherid int NOT NULL AUTO_INCREMENT,
  vouchercode varchar(40),
  voucherbetrag double,
  idrekrutierung int,
  zuweisungsdatum datetime,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (multicheckvoucherid)
);
CREATE TABLE multichecktest (
  multichecktestid int NOT NULL AUTO_INCREMENT,
  name varchar(100),
  xmlkey varchar(100),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  kosten varchar(255),
  PRIMARY KEY (multichecktestid)
);
CREATE TABLE multichecktestgebiet (
  multichecktestgebietid int NOT NULL AUTO_INCREMENT,
  name varchar(100),
  xmlkey varchar(100),
  idmultichecktestkategorie int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (multichecktestgebietid)
);
CREATE TABLE multichecktestkategorie (
  multichecktestkategorieid int NOT NULL AUTO_INCREMENT,
  name varchar(100),
  xmlkey varchar(100),
  idmultichecktest int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (multichecktestkategorieid)
);
CREATE TABLE nation (
  nationid int NOT NULL AUTO_INCREMENT,
  name varchar(29),
  volksname varchar(30),
  landindex varchar(3),
  flaggenbild longblob,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (nationid)
);
CREATE TABLE ort (
  ortid int NOT NULL AUTO_INCREMENT,
  plz int,
  ortsname varchar(50),
  kanton varchar(4),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (ortid)
);
CREATE TABLE osshersteller (
  ossherstellerid int NOT NULL AUTO_INCREMENT,
  ossherstellername varchar(100),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (ossherstellerid)
);
CREATE TABLE osslizenz (
  osslizenzid int NOT NULL AUTO_INCREMENT,
  osslizenzmodel varchar(20),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (osslizenzid)
);
CREATE TABLE oss (
  ossid int NOT NULL AUTO_INCREMENT,
  osslibraryname varchar(255),
  osslibraryversion varchar(20),
  ossurl varchar(255),
  idosslizenz int,
  idosshersteller int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (ossid)
);
CREATE TABLE pendenz (
  pendenzid int NOT NULL AUTO_INCREMENT,
  iderfasser int,
  idempfaenger int,
  idxelhamodul int,
  titel varchar(255),
  beschreibung varchar(500),
  status int,
  dringlichkeit int,
  zuerledigenbis datetime,
  erledigtdatum datetime,
  generiert varchar(1),
  erstelldatum datetime,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (pendenzid)
);
CREATE TABLE pendenzaenderung (
  pendenzaenderungid int NOT NULL AUTO_INCREMENT,
  idpendenz int,
  iderfasser int,
  aenderungsdatum datetime,
  status int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (pendenzaenderungid)
);
CREATE TABLE pendenzfile (
  pendenzfileid int NOT NULL AUTO_INCREMENT,
  filename varchar(255),
  pendenzfile longblob,
  idpendenz int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (pendenzfileid)
);
CREATE TABLE pendenzkommentar (
  pendenzkommentarid int NOT NULL AUTO_INCREMENT,
  idpendenz int,
  iderfasser int,
  kommentar varchar(500),
  erstelldatum datetime,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (pendenzkommentarid)
);
CREATE TABLE person (
  personid int NOT NULL AUTO_INCREMENT,
  vorname varchar(50),
  middlename varchar(50),
  nachname varchar(50),
  idort int,
  strasse varchar(50),
  email varchar(50),
  personfoto longblob,
  personfotoklein longblob,
  gender int,
  idheimatort int,
  idheimatland int,
  konfession int,
  ahvnummer varchar(16),
  geburtsdatum varchar(255),
  kleidergroesse varchar(50),
  comment text,
  bankname varchar(50),
  iban datetime,
  meldenummerunfallversicherung varchar(20),
  bms int,
  pensum int,
  idmotherlanguage int,
  namegesvertreter varchar(50),
  nachnamegesvertreter varchar(50),
  telefongesvertreter varchar(20),
  emailgesvertreter varchar(50),
  anredeformgesvertreter int,
  namegesvertreterin varchar(50),
  nachnamegesvertreterin varchar(50),
  telefongesvertreterin varchar(20),
  emailgesvertreterin varchar(50),
  anredeformgesvertreterin int,
  idcompany int,
  idfiliale int,
  niederlassungct int,
  hatarbeitsvertrag int,
  arbeitsvertragnummer varchar(20),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (personid)
);
CREATE TABLE personfusion (
  personfusionid int NOT NULL AUTO_INCREMENT,
  idperson int,
  idpersonzufusionieren int,
  uebereinstimmung int,
  wurdefusioniert int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (personfusionid)
);
CREATE TABLE phone (
  phoneid int NOT NULL AUTO_INCREMENT,
  phonenumber varchar(20),
  phonetype int,
  idperson int,
  deleted tinyint(1) DEFAULT 0,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (phoneid)
);
CREATE TABLE praesentation (
  praesentationid int NOT NULL AUTO_INCREMENT,
  praesentationsname varchar(50),
  idautor int,
  idfachgebiet int,
  semester int,
  datum date,
  bemerkung varchar(500),
  bewertung double,
  praesentationsdatei longblob,
  praesentationsdateityp date,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (praesentationid)
);
CREATE TABLE probezeitbericht (
  probezeitberichtid int NOT NULL AUTO_INCREMENT,
  overallimpression text,
  fachkompetenzbewertung int,
  fachkompetenztext text,
  methodenkompetenzbewertung int,
  methodenkompetenztext text,
  sozialkompetenzbewertung int,
  sozialkompetenztext text,
  selbstkompetenzbewertung int,
  selbstkompetenztext text,
  conclusion int,
  comment text,
  idapprentice int,
  idberufsbildner int,
  discussiondate date,
  probezeitberichtdiscussed tinyint(1) DEFAULT 0,
  signedprobezeitbericht longblob,
  filename varchar(255),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (probezeitberichtid)
);
CREATE TABLE pruefung (
  pruefungid int NOT NULL AUTO_INCREMENT,
  pruefungsname varchar(70),
  bemerkung varchar(500),
  pruefungsdatum date,
  note double,
  gewichtung double,
  semester int,
  iswiederholung tinyint(1) DEFAULT 0,
  issemesterprobe tinyint(1) DEFAULT 0,
  idmodulelement int,
  idapprentice int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (pruefungid)
);
CREATE TABLE rekrutierung (
  rekrutierungid int NOT NULL AUTO_INCREMENT,
  idperson int,
  idort int,
  idlehrberuf int,
  idfachrichtung int,
  idschnupperlehrbericht int,
  aktion int,
  statusadmin int,
  absagegrund varchar(80),
  eingangsart int,
  bestaetigung date,
  interview date,
  praktikumstart date,
  praktikumende date,
  absagedatum date,
  dossiervollstaendig int,
  eindruckdossier int,
  schulniveau int,
  absenzenanzahl int,
  absenzenzeiteinheit int,
  absenzenbegruendung varchar(500),
  absenzeneinschaetzung int,
  verhalten int,
  moechtebmsmachen int,
  bewerbungsbemerkung varchar(500),
  fusionsstatus int,
  eingangsdatum date,
  vouchercode varchar(255),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (rekrutierungid)
);
CREATE TABLE relationshiptype (
  relationshiptypeid int NOT NULL AUTO_INCREMENT,
  name varchar(50),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (relationshiptypeid)
);
CREATE TABLE schnupperlehrberichtpdfinfo (
  schnupperlehrberichtpdfinfoid int NOT NULL AUTO_INCREMENT,
  text text,
  signatur1 text,
  signatur2 text,
  signatur3 text,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (schnupperlehrberichtpdfinfoid)
);
CREATE TABLE schnupperlehrbericht (
  schnupperlehrberichtid int NOT NULL AUTO_INCREMENT,
  idkandidat int,
  startdatum date,
  enddatum date,
  idbetreuer int,
  idfachrichtung int,
  idlehrberuf int,
  arbeitsqualitaetscode varchar(11),
  persoenlichkeitscode varchar(11),
  berufseignungscode varchar(11),
  gesamteindruckscode varchar(11),
  empfehlung mediumtext,
  bemerkung mediumtext,
  schnupperlehrberichttext text,
  betrieb varchar(255),
  idcompany int,
  idfiliale int,
  idschnupperlehrberichtpdfinfo int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (schnupperlehrberichtid)
);
CREATE TABLE semester (
  semesterid int NOT NULL AUTO_INCREMENT,
  idmodulelement int,
  semester int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (semesterid)
);
CREATE TABLE spesenkontenart (
  spesenkontenartid int NOT NULL AUTO_INCREMENT,
  kontonummer varchar(4),
  kontoart varchar(30),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (spesenkontenartid)
);
CREATE TABLE spesen (
  spesenid int NOT NULL AUTO_INCREMENT,
  art varchar(50),
  belegnummer varchar(10),
  betrag varchar(8),
  anzahlkm varchar(6),
  betragkm varchar(7),
  spesenpositiondatum date,
  eingereichtdatum date,
  bewilligtdatum date,
  kommentar varchar(250),
  statusct int,
  idspesenkontenart int,
  idperson int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (spesenid)
);
CREATE TABLE sprache (
  spracheid int NOT NULL AUTO_INCREMENT,
  sprachename varchar(30),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (spracheid)
);
CREATE TABLE supportticket (
  supportticketid int NOT NULL AUTO_INCREMENT,
  state int,
  date date,
  time time,
  gui varchar(50),
  idaccount int,
  fehler varchar(150),
  exception varchar(500),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (supportticketid)
);
CREATE TABLE targeteducation (
  targeteducationid int NOT NULL AUTO_INCREMENT,
  name varchar(255),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (targeteducationid)
);
CREATE TABLE timerecord (
  timerecordid int NOT NULL AUTO_INCREMENT,
  idperson int,
  worktimestamp datetime,
  clockedin varchar(1),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (timerecordid)
);
CREATE TABLE unterkompetenz (
  unterkompetenzid int NOT NULL AUTO_INCREMENT,
  unterkompetenzname varchar(100),
  idkompetenz int,
  bildungsberichtpdfmap varchar(255),
  bildungsberichtnummer double,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (unterkompetenzid)
);
CREATE TABLE untermodul (
  untermodulid int NOT NULL AUTO_INCREMENT,
  idobermodul int,
  iduntermodul int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (untermodulid)
);
CREATE TABLE vertrag (
  vertragid int NOT NULL AUTO_INCREMENT,
  idcompany int,
  idfiliale int,
  idperson int,
  anzahlfachleute int,
  stellenprozent int,
  probezeitlaenge int,
  ausbildungsort varchar(45),
  berufsmaturitaet tinyint(1) DEFAULT 0,
  verbund tinyint(1) DEFAULT 0,
  berufsfachschule varchar(150),
  unterrichtsprachect varchar(45),
  reisespesen tinyint(1) DEFAULT 0,
  verpflegung tinyint(1) DEFAULT 0,
  unterkunft tinyint(1) DEFAULT 0,
  schulmaterial tinyint(1) DEFAULT 0,
  besondereregelungenschule varchar(1000),
  lohnbildungsjahreins double,
  auszahlungctjahreins int,
  lohnbildungsjahrzwei double,
  auszahlungctjahrzwei int,
  lohnbildungsjahrdrei double,
  auszahlungctjahrdrei int,
  lohnbildungsjahrvier double,
  auszahlungctjahrvier int,
  zulageferien varchar(250),
  dreizehntermonatslohn tinyint(1) DEFAULT 0,
  stundenprowoche double,
  arbeitstageprowoche double,
  besondereregelungenarbeitszeit varchar(1000),
  ferienimjahreins double,
  ferienimjahrzwei double,
  ferienimjahrdrei double,
  ferienimjahrvier double,
  berufsnotwendigebeschaffung varchar(100),
  beschaffungskosten tinyint(1) DEFAULT 0,
  berufskleiderreinigung tinyint(1) DEFAULT 0,
  anteilbetriebnbu int,
  anteillernendernbu int,
  anteilbetriebktg int,
  anteillernenderktg int,
  krankentaggeld tinyint(1) DEFAULT 0,
  vertragsexemplare int,
  firmenname varchar(100),
  firmenstrasse varchar(100),
  firmenidort int,
  firmentelefonnr varchar(16),
  firmenmail varchar(50),
  lernendernachname varchar(50),
  lernendervorname varchar(50),
  lernendergeburtstag date,
  lernenderstrasse varchar(50),
  lernenderidort int,
  lernenderidlanguage int,
  lernendergeschlecht tinyint(1) DEFAULT 0,
  lernendertelefon varchar(30),
  lernendermobile varchar(30),
  lernendermail varchar(50),
  lernenderidheimatort int,
  lernenderidnation int,
  lernenderahv varchar(16),
  niederlassungct int,
  elternteileinsnachname varchar(50),
  elternteileinsvorname varchar(50),
  elternteileinsstrasse varchar(50),
  elternteileinsidort int,
  elternteileinsgeschlecht tinyint(1) DEFAULT 0,
  elternteileinstelefon varchar(30),
  elternteilzweinachname varchar(50),
  elternteilzweivorname varchar(50),
  elternteilzweistrasse varchar(50),
  elternteilzweiidort int,
  elternteilzweigeschlecht tinyint(1) DEFAULT 0,
  elternteilzweitelefon varchar(30),
  idlehrberuf int,
  idfachrichtung int,
  profilct int,
  bildungsdauervon date,
  bildungsdauerbis date,
  berufsbildnernachname varchar(50),
  berufsbildnervorname varchar(50),
  berufsbildnerberuf varchar(50),
  berufsbildnergeburtstag date,
  beilagen varchar(1000),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (vertragid)
);
CREATE TABLE vertragsdaten (
  vertragsdatenid int NOT NULL AUTO_INCREMENT,
  idcompany int,
  idfiliale int,
  anzahlfachleute int,
  stellenprozent int,
  probezeitlaenge int,
  ausbildungsort varchar(50),
  verbund tinyint(1) DEFAULT 0,
  reisespesen tinyint(1) DEFAULT 0,
  verpflegung tinyint(1) DEFAULT 0,
  unterkunft tinyint(1) DEFAULT 0,
  schulmaterial tinyint(1) DEFAULT 0,
  stundenprowoche double,
  arbeitstageprowoche double,
  ferienimjahreins double,
  ferienimjahrzwei double,
  ferienimjahrdrei double,
  ferienimjahrvier double,
  anteilbetriebnbu int,
  anteillernendernbu int,
  anteilbetriebktg int,
  anteillernenderktg int,
  krankentaggeld tinyint(1) DEFAULT 0,
  berufsfachschule varchar(150),
  unterrichtssprache varchar(45),
  lohnbildungsjahreins double,
  auszahlungsctjahreins int,
  lohnbildungsjahrzwei double,
  auszahlungsctjahrzwei int,
  lohnbildungsjahrdrei double,
  auszahlungsctjahrdrei int,
  lohnbildungsjahrvier double,
  auszahlungsctjahrvier int,
  dreizentermonatslohn tinyint(1) DEFAULT 0,
  vertragsexemplare int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (vertragsdatenid)
);
CREATE TABLE zeugnis (
  zeugnisid int NOT NULL AUTO_INCREMENT,
  zeugnissemester int,
  absenzenentschuldigt varchar(3),
  absenzenunentschuldigt varchar(3),
  zeugnisbemerkung varchar(500),
  zeugniskontrollstatus int,
  idapprentice int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (zeugnisid)
);
CREATE TABLE zeugnisnote (
  zeugnisnoteid int NOT NULL AUTO_INCREMENT,
  note int,
  notenstatus varchar(1),
  dispensationsbeschreibung varchar(500),
  idmodulelement int,
  idzeugnis int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (zeugnisnoteid)
);
CREATE TABLE zeugnisnoteextra (
  zeugnisnoteextraid int NOT NULL AUTO_INCREMENT,
  note varchar(255),
  notenstatus varchar(255),
  modulbeschreibung varchar(255),
  dispensationsbeschreibung varchar(255),
  idzeugnis int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (zeugnisnoteextraid)
);
CREATE TABLE zielkompetenz (
  zielkompetenzid int NOT NULL AUTO_INCREMENT,
  zielkompetenzname varchar(100),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (zielkompetenzid)
);
CREATE TABLE absence (
  absenceid int NOT NULL AUTO_INCREMENT,
  idstudent int,
  date date,
  starttime time,
  endtime time,
  base varchar(500),
  idabsencebase int,
  answer varchar(500),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (absenceid)
);
CREATE TABLE absencelessonteacher (
  absencelessonteacherid int NOT NULL AUTO_INCREMENT,
  idabsence int,
  idlesson int,
  idteacher int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (absencelessonteacherid)
);
CREATE TABLE lesson (
  lessonid int NOT NULL AUTO_INCREMENT,
  lessonname varchar(100),
  lessondescription varchar(500),
  mnemonic varchar(20),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (lessonid)
);
CREATE TABLE teacher (
  teacherid int NOT NULL AUTO_INCREMENT,
  forename varchar(50),
  surname varchar(50),
  idorte int,
  street varchar(50),
  email varchar(50),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (teacherid)
);
CREATE TABLE bildungsberichtdatei (
  bildungsberichtdateiid int NOT NULL AUTO_INCREMENT,
  idbildungsbericht int,
  dateiname varchar(255),
  bildungsberichtdatei longblob,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (bildungsberichtdateiid)
);
-- crm: the CRM screen writes erfassungsdatum, lastchange and deleted as text, empty when unset
CREATE TABLE crm (
  crmid int NOT NULL AUTO_INCREMENT,
  idort int,
  crmfirmenname varchar(100),
  crmfirmenstrasse varchar(50),
  crmanrede varchar(50),
  crmvorname varchar(50),
  crmnachname varchar(80),
  crmemail varchar(100),
  crmtelefon varchar(30),
  crmanredeform int,
  crmerfassungsdatum varchar(19),
  crmbemerkung varchar(500),
  lastchange varchar(19),
  deleted varchar(1) DEFAULT '0',
  PRIMARY KEY (crmid)
);
CREATE TABLE kompetenzbewertung (
  kompetenzbewertungid int NOT NULL AUTO_INCREMENT,
  idkompetenz int,
  bewertungct int,
  idbildungsbericht int,
  bewertungbemerkung text,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (kompetenzbewertungid)
);
CREATE TABLE unterkompetenzbewertung (
  unterkompetenzbewertungid int NOT NULL AUTO_INCREMENT,
  idbildungsbericht int,
  idunterkompetenz int,
  bewertungct int,
  bewertungbemerkung varchar(500),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (unterkompetenzbewertungid)
);
CREATE TABLE zielkompetenzbewertung (
  zielkompetenzbewertungid int NOT NULL AUTO_INCREMENT,
  idbildungsbericht int,
  idzielkompetenz int,
  bewertungct int,
  bewertungbemerkung varchar(500),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (zielkompetenzbewertungid)
);
CREATE TABLE hauptprozess (
  hauptprozessid int NOT NULL AUTO_INCREMENT,
  name varchar(100),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (hauptprozessid)
);
CREATE TABLE unterprozess (
  unterprozessid int NOT NULL AUTO_INCREMENT,
  name varchar(100),
  regel varchar(1000),
  idpendenz int,
  idhauptprozess int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (unterprozessid)
);
CREATE TABLE postit (
  postitid int NOT NULL AUTO_INCREMENT,
  idaccounts int,
  message varchar(500),
  savedate varchar(26),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (postitid)
);
CREATE TABLE meeting (
  meetingid int NOT NULL AUTO_INCREMENT,
  idaccount int,
  message varchar(500),
  date date,
  time time,
  flush varchar(1),
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (meetingid)
);
CREATE TABLE sms (
  smsid int NOT NULL AUTO_INCREMENT,
  idaccounts int,
  message varchar(500),
  number varchar(10),
  xml varchar(1500),
  xmlreturn varchar(1500),
  date date,
  time time,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (smsid)
);
CREATE TABLE multicheckpunktzahl (
  multicheckpunktzahlid int NOT NULL AUTO_INCREMENT,
  punktzahl int,
  idmulticheck int,
  idmultichecktestgebiet int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (multicheckpunktzahlid)
);
CREATE TABLE fachgebiet (
  fachgebietid int NOT NULL AUTO_INCREMENT,
  fachgebietname varchar(100),
  fachgebietbemerkungen varchar(500),
  idfachgebiet int,
  lastchange datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  deleted tinyint(1) DEFAULT 0,
  PRIMARY KEY (fachgebietid)
);

-- the screens' modules (getID() as modulnummer, getModuleName() as name), on which rights are granted
INSERT INTO xelhamodul (name, beschreibung, modulnummer) VALUES
  ('Fachgebiete', 'Fachgebiete', '002-001-001'),
  ('Gruppen', 'Gruppen', '002-001-003'),
  ('Accounts', 'Accounts', '002-001-004'),
  ('Module & Modulpläne', 'Module & Modulpläne', '002-001-005'),
  ('Planung', 'Planung', '002-002-001'),
  ('Meetings', 'Meetings', '002-002-005'),
  ('Config Client', 'Config Client', '002-002-008'),
  ('Fragen erstellen', 'Fragen erstellen', '002-002-011'),
  ('Briefe generieren', 'Briefe generieren', '002-002-013'),
  ('Korrektur-Management', 'Korrektur-Management', '002-002-014'),
  ('Firmen & Filialen', 'Firmen & Filialen', '002-002-018'),
  ('Prüfungspanel', 'Prüfungspanel', '002-002-030'),
  ('KITA', 'KITA', '002-002-034'),
  ('overviewAbsence', 'overviewAbsence', '002-002-035'),
  ('CRM', 'CRM', '002-002-039'),
  ('Zeugnisübersicht', 'Zeugnisübersicht', '002-002-040'),
  ('Absenzenübersicht', 'Absenzenübersicht', '002-003-001'),
  ('Tagesendverarbeitung', 'Tagesendverarbeitung', '002-005-001'),
  ('Vertrag', 'Vertrag', '002-006-001'),
  ('JobApplication', 'JobApplication', '002-006-002'),
  ('Briefe', 'Briefe', '002-006-003'),
  ('RaiJobs', 'RaiJobs', '002-006-004'),
  ('Schnupperlehrberichte', 'Schnupperlehrberichte', '002-009-001'),
  ('Bewerbungen', 'Bewerbungen', '002-009-002'),
  ('Bildungsberichte', 'Bildungsberichte', '002-010-001'),
  ('Dossier', 'Dossier', '002-012-001'),
  ('Probezeitverwaltung', 'Probezeitverwaltung', '002-013-001'),
  ('ARIVA', 'ARIVA', '002-014-001'),
  ('Lernunterlagen', 'Lernunterlagen', '002-019-001'),
  ('Fragen', 'Fragen', '002-020-001'),
  ('Prüfungen zusammenstellen', 'Prüfungen zusammenstellen', '002-020-002'),
  ('Prüfung schreiben', 'Prüfung schreiben', '002-020-004'),
  ('Prüfungsübersicht', 'Prüfungsübersicht', '002-020-005'),
  ('IPA-Workflow', 'IPA-Workflow', '002-021-001'),
  ('IPA-Berichte', 'IPA-Berichte', '002-021-002'),
  ('Arbeitsjournal', 'Arbeitsjournal', '002-022-001'),
  ('Messenger', 'Messenger', '002-023-001'),
  ('Supporttickets', 'Supporttickets', '002-024-001'),
  ('SMS', 'SMS', '002-025-001'),
  ('EMail', 'EMail', '002-026-001'),
  ('Lehrlingsstatistiken', 'Lehrlingsstatistiken', '002-027-001'),
  ('Statistiken von Gruppen', 'Statistiken von Gruppen', '002-028-001'),
  ('Fächerstatistiken', 'Fächerstatistiken', '002-029-001'),
  ('Dozentenübersicht', 'Dozentenübersicht', '002-030-001'),
  ('Jahresstatistiken', 'Jahresstatistiken', '002-031-001'),
  ('ICH-Modulbaukasten', 'ICH-Modulbaukasten', '002-032-001'),
  ('Abkürzungen', 'Abkürzungen', '002-033-001'),
  ('Mediathek', 'Mediathek', '002-034-001'),
  ('Post-IT', 'Post-IT', '002-035-001'),
  ('Meteo', 'Meteo', '002-036-001'),
  ('Handlungskompetenzen', 'Handlungskompetenzen', '002-037-001'),
  ('Spesen', 'Spesen', '002-038-001'),
  ('Pendenzen', 'Pendenzen', '002-039-001'),
  ('Prüfungsverwaltung', 'Prüfungsverwaltung', '002-040-001'),
  ('üK Notenblatt', 'üK Notenblatt', '002-041-001'),
  ('CertificateCapture', 'CertificateCapture', '003-002-002'),
  ('Arbeitsjournal', 'Arbeitsjournal', '003-002-020'),
  ('Personalwesen', 'Personalwesen', '002-001-002'),
  ('Ziele setzen', 'Ziele setzen', '002-007-001'),
  ('Beobachtungen', 'Beobachtungen', '002-011-001'),
  ('Präsentationen', 'Präsentationen', '002-018-001'),
  ('Prüfungen zuweisen', 'Prüfungen zuweisen', '002-020-003'),
  ('Abkürzungen validieren', 'Abkürzungen validieren', '003-002-011');

-- the user-account kinds
INSERT INTO benutzerkonto (benutzerkontoname) VALUES ('Administrator'), ('Lernender');

-- Columns and rows the jobs need beyond the tables above

-- The main company's relationship type: the installer writes idrelationshiptype 1 for it, and the
-- sub-company list (Relationshiptype flag 66) leaves out the type named 'Stammfirma'. The companies
-- screen selects a sub-company type when it opens, so the one kind of company the code names
-- besides the main company (Unterfirma) is there too.
INSERT INTO relationshiptype (relationshiptypeid, name, deleted) VALUES (1, 'Stammfirma', 0), (2, 'Unterfirma', 0);
-- A person's empty middle name, street and e-mail is '' (Person's defaults); inserts that leave them
-- out (Rekrutierung) get the same, which the web-service user sync sends as text.
ALTER TABLE person MODIFY middlename varchar(50) DEFAULT '', MODIFY strasse varchar(50) DEFAULT '',
  MODIFY email varchar(50) DEFAULT '';

-- Beobachtung inserts without a capture date (flag 23) take the time of the insert.
ALTER TABLE beobachtung MODIFY erfassungsdatum datetime DEFAULT CURRENT_TIMESTAMP;

-- The training report saves and loads its note on the goals reached (Bildungsbericht flags 23, 24).
ALTER TABLE bildungsbericht ADD zielerreichungbemerkung text;

-- School report grades come in halves (5.5), like exam grades (attribute size 22, as pruefung.note).
ALTER TABLE zeugnisnote MODIFY note double;

-- A goal's link to an apprentice is inserted without its creation date (Lehrlingleistungsziel flags 23,
-- 31, 32); the goal table shows that date, so the insert takes its time.
ALTER TABLE lehrlingleistungsziel MODIFY erstellungsdatum datetime DEFAULT CURRENT_TIMESTAMP;

-- A person's IBAN is text (Person: Iban=26, the IBAN field's "CH12 3456 7890 1234 5678 9"), empty when
-- not given: the Personalwesen screen shows it again with IbanField.setText, which takes no null.
-- A person added as an applicant (Rekrutierung leaves hatarbeitsvertrag out) has no work contract (0),
-- which makes it a candidate for trial-apprenticeship reports (Person flag 45).
ALTER TABLE person MODIFY iban varchar(26) DEFAULT '', MODIFY hatarbeitsvertrag int DEFAULT 0;

-- The PDF info (text and signatures) that trial-apprenticeship reports take: a new report is inserted
-- with the latest one, and changing it replaces the one loaded, so a first, empty one is there.
INSERT INTO schnupperlehrberichtpdfinfo (text, signatur1, signatur2, signatur3, deleted) VALUES ('', '', '', '', 0);

-- To-do comments are inserted without a date and show the time of the insert.
ALTER TABLE pendenzkommentar MODIFY erstelldatum datetime DEFAULT CURRENT_TIMESTAMP;
-- The meeting chat writes and shows its date and time as the client's texts (dd.MM.yyyy, HH:mm).
ALTER TABLE meeting MODIFY date varchar(10), MODIFY time varchar(8);

-- Absences are written and read with the client's date text (dd.MM.yyyy): the time line parses it back.
ALTER TABLE absence MODIFY date varchar(10);

-- The file type of a presentation is its file name extension (at most 10 characters), not a date.
ALTER TABLE praesentation MODIFY praesentationsdateityp varchar(10);

-- The quality state of a lent medium, as Ausleihe and Buch read and write it.
ALTER TABLE ausleihe ADD `qualitätsstatusct` int DEFAULT 0;

-- The cities the installer names: ort id 1 for the first person (AccountServerInstallPanel) and 1141 for the
-- main company (HauptfirmaServerInstallPanel), in the form of CityData's own empty city (PLZ 0, no name, no canton).
INSERT INTO ort (ortid, plz, ortsname, kanton) VALUES (1, 0, '', ''), (1141, 0, '', '');

-- The presentations screen, built when the client's main window opens, puts the subject areas into a
-- tree whose top level hangs under parent 0 and fails on an empty list or a row without a parent.
-- No screen the program reaches enters subject areas, so one top-level area ships with the schema.
ALTER TABLE fachgebiet MODIFY idfachgebiet int NOT NULL DEFAULT 0;
INSERT INTO fachgebiet (idfachgebiet, fachgebietname, fachgebietbemerkungen) VALUES (0, 'Allgemein', '');
-- A presentation is filed under an area below it: the upload takes area 1 (Allgemein) as no choice.
INSERT INTO fachgebiet (idfachgebiet, fachgebietname, fachgebietbemerkungen) VALUES (1, 'Informatik', '');

-- The places of learning and module kinds the module screen offers; it selects a module's entries by id - 1,
-- so the ids run from 1. The school report takes place 1 as the vocational school (ICT), 2 as ABU and 3 as
-- BMS, and kinds 1 and 2 as graded modules; the exam screen's üK grade sheet asks for place 7.
INSERT INTO lernort (lernortid, lernortsname) VALUES (1, 'Berufsschule'), (2, 'ABU'), (3, 'BMS'), (4, 'Lehrbetrieb'),
  (5, 'Freifach'), (6, 'Stützkurs'), (7, 'Überbetriebliche Kurse');
INSERT INTO modulart (modulartid, modulartname) VALUES (1, 'Pflichtmodul'), (2, 'Wahlpflichtmodul'), (3, 'Wahlmodul');

-- A daycare check-in or check-out is inserted without its time (Kitabuchung flag 3): the booking takes its time.
ALTER TABLE kitabuchung MODIFY zeit datetime DEFAULT CURRENT_TIMESTAMP;

-- A new account is not yet on the web service: the sync sends those with createdonwebservice = 0, then sets 1.
ALTER TABLE account MODIFY createdonwebservice int DEFAULT 0;

-- A goal's creation time and status, which the goal lists read (Lehrlingleistungsziel flag 2 selects status 1);
-- a goal is inserted without them and deleting it sets its status to 0 (Leistungsziel flags 3 and 5).
ALTER TABLE leistungsziel ADD leistungszielcreate datetime DEFAULT CURRENT_TIMESTAMP,
  ADD leistungszielstatus int DEFAULT 1;

-- The expense screen's account types (Spesenkontenart, ordered by account number).
INSERT INTO spesenkontenart (kontonummer, kontoart) VALUES ('6200', 'Fahrkosten'), ('6210', 'Kilometerentschädigung'),
  ('6220', 'Verpflegung'), ('6230', 'Übernachtung'), ('6500', 'Büromaterial');

-- The professions and their specialisations that persons, applications, trial reports and groups choose from:
-- the person screen gives the first profession 4 years and the others 3. The home country is nation 59
-- (PersonalwesenCapture.DEFAULT_NATIVE_NATION).
INSERT INTO lehrberuf (lehrberufid, name, durationyears, lehrberuftypct, wayup, comment) VALUES
  (1, 'Informatiker/in EFZ', 4, 6600, 0, ''), (2, 'Kauffrau/Kaufmann EFZ', 3, 6600, 0, '');
INSERT INTO fachrichtung (name, anzahllehrjahre, active, bms, efz, comment, idlehrberuf) VALUES
  ('Applikationsentwicklung', 4, '1', '0', '1', '', 1), ('Systemtechnik', 4, '1', '0', '1', '', 1),
  ('Betriebsinformatik', 4, '1', '0', '1', '', 1), ('E-Profil', 3, '1', '0', '1', '', 2),
  ('B-Profil', 3, '1', '0', '1', '', 2);
-- A person's city is chosen by postal code from the cities (Person: Ort must be selected); no screen enters cities.
INSERT INTO ort (plz, ortsname, kanton) VALUES (3000, 'Bern', 'BE'), (4000, 'Basel', 'BS'), (6000, 'Luzern', 'LU'),
  (8000, 'Zürich', 'ZH'), (9000, 'St. Gallen', 'SG');
INSERT INTO nation (nationid, name, volksname, landindex) VALUES (59, 'Schweiz', 'Schweizer', 'CH'),
  (60, 'Deutschland', 'Deutsche', 'DE'), (61, 'Frankreich', 'Franzosen', 'FR'), (62, 'Italien', 'Italiener', 'IT'),
  (63, 'Österreich', 'Österreicher', 'AT'), (64, 'Liechtenstein', 'Liechtensteiner', 'LI');

-- The open-source libraries the build bundles, with their licences and makers (the about dialog's table, Oss flag 1).
INSERT INTO osslizenz (osslizenzid, osslizenzmodel) VALUES (1, 'Apache 2.0'), (2, 'AGPL 3.0'), (3, 'MPL 1.1'),
  (4, 'LGPL 2.1'), (5, 'GPL 2.0'), (6, 'GPL 2.0 CE'), (7, 'CDDL 1.0'), (8, 'CDDL / GPL 2.0 CE'), (9, 'EDL 1.0'),
  (10, 'BSD'), (11, 'Bouncy Castle'), (12, 'Clearthought 2.0'), (13, 'JDOM'), (14, 'LGPL 2.1 / Apache 2'),
  (15, 'Sun BCL');
INSERT INTO osshersteller (ossherstellerid, ossherstellername) VALUES (1, 'The Apache Software Foundation'),
  (2, 'iText Software'), (3, 'Bruno Lowagie'), (4, 'Legion of the Bouncy Castle'), (5, 'Clearthought Software'),
  (6, 'JDOM Project'), (7, 'Boxfuse (Axel Fontaine)'), (8, 'Oracle Corporation'), (9, 'Google'),
  (10, 'Sun Microsystems'), (11, 'Eclipse Foundation'), (12, 'Java Native Access'), (13, 'JGoodies Software GmbH'),
  (14, 'INCORS GmbH'), (15, 'OpenJFX'), (16, 'JavaZOOM'), (17, 'The Buzz Media, LLC');
INSERT INTO oss (osslibraryname, osslibraryversion, ossurl, idosslizenz, idosshersteller) VALUES
  ('iText (itextpdf)', '5.5.13.3', 'http://itextpdf.com', 2, 2),
  ('iText', '2.1.7', 'http://www.lowagie.com/iText/', 3, 3),
  ('iText RTF', '2.1.7', 'http://www.lowagie.com/iText/', 3, 3),
  ('Bouncy Castle Provider (bcprov-jdk14)', '1.38', 'http://www.bouncycastle.org/java.html', 11, 4),
  ('Bouncy Castle CMS and S/MIME (bcmail-jdk14)', '1.38', 'http://www.bouncycastle.org/java.html', 11, 4),
  ('Bouncy Castle TSP (bctsp-jdk14)', '1.38', 'http://www.bouncycastle.org/java.html', 11, 4),
  ('Apache Log4j', '1.2.17', 'http://logging.apache.org/log4j/1.2/', 1, 1),
  ('TableLayout', '4.3.0', 'https://github.com/nerro/table-layout', 12, 5),
  ('Apache Commons IO', '2.16.1', 'https://commons.apache.org/proper/commons-io/', 1, 1),
  ('Apache Commons Codec', '1.17.1', 'https://commons.apache.org/proper/commons-codec/', 1, 1),
  ('JDOM', '2.0.6.1', 'http://www.jdom.org', 13, 6),
  ('Flyway', '5.2.4', 'https://flywaydb.org', 1, 7),
  ('MySQL Connector/J', '5.1.49', 'http://dev.mysql.com/doc/connector-j/en/', 5, 8),
  ('libphonenumber', '8.13.52', 'https://github.com/google/libphonenumber/', 1, 9),
  ('JavaMail API', '1.6.2', 'http://javaee.github.io/javamail', 8, 8),
  ('JavaBeans Activation Framework', '1.1.1', 'http://java.sun.com/javase/technologies/desktop/javabeans/jaf/index.jsp', 7, 10),
  ('Jakarta Activation', '1.2.2', 'https://github.com/eclipse-ee4j/jaf', 9, 11),
  ('SOAP with Attachments API (javax.xml.soap)', '1.4.0', 'https://javaee.github.io/javaee-spec/', 8, 8),
  ('Jakarta SOAP with Attachments API', '1.4.2', 'https://github.com/eclipse-ee4j/saaj-api', 9, 11),
  ('Jakarta SOAP Implementation (saaj-impl)', '1.5.3', 'https://projects.eclipse.org/projects/ee4j', 9, 11),
  ('Extended StAX API (stax-ex)', '1.8.3', 'https://projects.eclipse.org/projects/ee4j', 9, 11),
  ('Java Media Framework', '2.1.1e', 'https://repo1.maven.org/maven2/javax/media/jmf/2.1.1e/', 15, 10),
  ('Java Native Access', '5.14.0', 'https://github.com/java-native-access/jna', 14, 12),
  ('Java Native Access Platform', '5.14.0', 'https://github.com/java-native-access/jna', 14, 12),
  ('Xerces2-J', '2.12.2', 'https://xerces.apache.org/xerces2-j/', 1, 1),
  ('XML Commons External (xml-apis)', '1.4.01', 'http://xml.apache.org/commons/components/external/', 1, 1),
  ('JGoodies Looks', '2.7.0', 'https://looks.java.net/', 10, 13),
  ('JGoodies Common', '1.8.1', 'http://www.jgoodies.com/downloads/libraries.html', 10, 13),
  ('Kunststoff Look and Feel', '2.0.2', 'http://kunstoff.incors.com/archive', 4, 14),
  ('JavaFX Base', '21.0.12', 'https://openjdk.java.net/projects/openjfx/', 6, 15),
  ('JLayer', '1.0.1', 'http://www.javazoom.net/javalayer/javalayer.html', 4, 16),
  ('imgscalr', '4.2', 'http://www.thebuzzmedia.com/software/imgscalr-java-image-scaling-library/', 1, 17);

-- The SMS screen stores each number as typed without spaces (0041791234567), as wide as a phone number.
ALTER TABLE sms MODIFY number varchar(20);

-- A TEV task entered without its main process (Database > dbMutation) has 0: the TEV overview reads it as a number.
ALTER TABLE unterprozess MODIFY idhauptprozess int DEFAULT 0;

-- The catalogue the goal, observation and training-report screens choose from; no screen enters it.
-- The report prints the goal competences 1 to 7 into its fields by their meaning (BildungsberichtGenerator).
INSERT INTO zielkompetenz (zielkompetenzid, zielkompetenzname) VALUES (1, 'Betriebliche Bildungsziele'),
  (2, 'Schulische Bildungsziele'), (3, 'Bildungsziele der überbetrieblichen Kurse'), (4, 'Sach- und Fachkompetenz'),
  (5, 'Methodenkompetenz'), (6, 'Sozialkompetenz'), (7, 'Persönlichkeits- und Selbstkompetenz');
INSERT INTO targeteducation (name) VALUES ('Lehrabschluss EFZ'), ('Berufsmaturität'), ('Weiterbildung');
-- The six competences of a training report (the first six entries of its tree), each with the PDF field of its
-- reason; the PDF rates the sub-competences 1 to 22 in its rows K_1 to K_22.
INSERT INTO kompetenz (kompetenzid, kompetenzname, bildungsberichtpdfmap, bildungsberichtnummer) VALUES
  (1, 'Fachkompetenz', 'Text10', 1), (2, 'Methodenkompetenz', 'Text14', 2), (3, 'Sozialkompetenz', 'Text41', 3),
  (4, 'Selbstkompetenz', 'Text57', 4), (5, 'Lerndokumentation', 'Text58', 5), (6, 'Berufsfachschule', 'Text59', 6);
INSERT INTO unterkompetenz (unterkompetenzid, unterkompetenzname, idkompetenz, bildungsberichtnummer) VALUES
  (1, 'Stand der Ausbildung', 1, 1.1), (2, 'Qualität der Arbeit', 1, 1.2), (3, 'Arbeitsmenge und Tempo', 1, 1.3),
  (4, 'Fachwissen anwenden', 1, 1.4), (5, 'Arbeitsweise', 2, 2.1), (6, 'Zusammenhänge erkennen', 2, 2.2),
  (7, 'Umgang mit Werkzeugen und Geräten', 2, 2.3), (8, 'Lernen und Planen', 2, 2.4), (9, 'Arbeit im Team', 3, 3.1),
  (10, 'Umgang mit Konflikten', 3, 3.2), (11, 'Information und Kommunikation', 3, 3.3), (12, 'Umgang mit Kunden', 3, 3.4),
  (13, 'Selbständigkeit', 4, 4.1), (14, 'Zuverlässigkeit', 4, 4.2), (15, 'Umgangsformen', 4, 4.3),
  (16, 'Einsatz und Motivation', 4, 4.4), (17, 'Vollständigkeit', 5, 5.1), (18, 'Darstellung', 5, 5.2),
  (19, 'Regelmässige Führung', 5, 5.3), (20, 'Noten', 6, 6.1), (21, 'Mitarbeit im Unterricht', 6, 6.2),
  (22, 'Vorbereitung und Hausaufgaben', 6, 6.3);
-- The action competences of the reference book and the learning-goal check, which list those of the apprentice's
-- specialisation (here the first, Applikationsentwicklung; a goal is shown as area, competence and goal: a1.2), and
-- the states a goal is checked in, for the profession.
INSERT INTO handlungskompetenzbereich (handlungskompetenzbereichid, bivoidentifikation, beschreibung, idlehrberuf,
  idfachrichtung) VALUES (1, 'a', 'Applikationen entwickeln', 1, 1);
INSERT INTO handlungskompetenz (handlungskompetenzid, bivoidentifikation, beschreibung, handlungssituation,
  methodenkompetenz, sozialkompetenz, selbstkompetenz, idhandlungskompetenzbereich) VALUES
  (1, '1', 'Anforderungen aufnehmen', 'Eine Abteilung wünscht eine kleine Anwendung.', 'Fragen stellen',
   'Zuhören', 'Sorgfalt', 1),
  (2, '2', 'Applikation umsetzen und testen', 'Die Anforderungen sind festgehalten.', 'Planen',
   'Im Team arbeiten', 'Ausdauer', 1);
INSERT INTO handlungskompetenzziel (bivoidentifikation, beschreibung, idhandlungskompetenz) VALUES
  ('1', 'Anforderungen mit der Abteilung klären', 1), ('2', 'Anforderungen schriftlich festhalten', 1),
  ('1', 'Code nach den Vorgaben schreiben', 2), ('2', 'Tests planen und durchführen', 2);
INSERT INTO handlungskompetenzstatus (handlungskompetenzstatusname, idlehrberuf) VALUES ('erklärt', 1), ('geübt', 1),
  ('selbständig', 1);

-- The Multicheck test of each profession with its price, which the voucher assigned to an application must cover
-- (Multicheckvoucher flag 24); no screen enters tests, the web service's results name them by their xmlkey.
INSERT INTO multichecktest (multichecktestid, name, xmlkey, kosten) VALUES (1, 'Multicheck ICT', 'ICT', '100'),
  (2, 'Multicheck Kaufmännische Berufe', 'KV', '80');
UPDATE lehrberuf SET idmultichecktest = lehrberufid;
