-- The file type of a presentation is its file name extension (at most 10 characters), not a date.
ALTER TABLE praesentation MODIFY praesentationsdateityp varchar(10);
