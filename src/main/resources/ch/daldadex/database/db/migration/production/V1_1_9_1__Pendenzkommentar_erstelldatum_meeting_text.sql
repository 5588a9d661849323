-- To-do comments are inserted without a date and show the time of the insert.
ALTER TABLE pendenzkommentar MODIFY erstelldatum datetime DEFAULT CURRENT_TIMESTAMP;
-- The meeting chat writes and shows its date and time as the client's texts (dd.MM.yyyy, HH:mm).
ALTER TABLE meeting MODIFY date varchar(10), MODIFY time varchar(8);
