-- A person's IBAN is text (Person: Iban=26, the IBAN field's "CH12 3456 7890 1234 5678 9"), empty when
-- not given: the Personalwesen screen shows it again with IbanField.setText, which takes no null.
-- A person added as an applicant (Rekrutierung leaves hatarbeitsvertrag out) has no work contract (0),
-- which makes it a candidate for trial-apprenticeship reports (Person flag 45).
ALTER TABLE person MODIFY iban varchar(26) DEFAULT '', MODIFY hatarbeitsvertrag int DEFAULT 0;
