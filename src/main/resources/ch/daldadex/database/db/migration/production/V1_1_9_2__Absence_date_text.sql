-- Absences are written and read with the client's date text (dd.MM.yyyy): the time line parses it back.
ALTER TABLE absence MODIFY date varchar(10);
