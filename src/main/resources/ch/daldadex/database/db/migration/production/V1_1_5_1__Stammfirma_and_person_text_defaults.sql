-- The main company's relationship type: the installer writes idrelationshiptype 1 for it, and the
-- sub-company list (Relationshiptype flag 66) leaves out the type named 'Stammfirma'. The companies
-- screen selects a sub-company type when it opens, so the one kind of company the code names
-- besides the main company (Unterfirma) is there too.
INSERT INTO relationshiptype (relationshiptypeid, name, deleted) VALUES (1, 'Stammfirma', 0), (2, 'Unterfirma', 0);
-- A person's empty middle name, street and e-mail is '' (Person's defaults); inserts that leave them
-- out (Rekrutierung) get the same, which the web-service user sync sends as text.
ALTER TABLE person MODIFY middlename varchar(50) DEFAULT '', MODIFY strasse varchar(50) DEFAULT '',
  MODIFY email varchar(50) DEFAULT '';
